/*
 * Writes the boolean given to a into the activity's preferences under SHOWSCHOOL, then calls the
 * activity's settings update with that key; nothing else changes.
 */
package com.zalmedex.peceswallpaper.activitys;

import cn.refactor.library.i;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class SchoolToggleListener implements i {

    private Settings settings;

    SchoolToggleListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void a(boolean isChecked) {

        settings.preferences.setBoolean(PrefKey.SHOWSCHOOL.toString(), isChecked);
        settings.settings.update(PrefKey.SHOWSCHOOL);
    }

}

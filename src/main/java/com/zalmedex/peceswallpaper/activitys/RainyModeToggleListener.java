/*
 * Writes the boolean given to a into the activity's preferences under RAINYMODE, then calls the
 * activity's settings update with that key; nothing else changes.
 */
package com.zalmedex.peceswallpaper.activitys;

import cn.refactor.library.i;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class RainyModeToggleListener implements i {

    private Settings settings;

    RainyModeToggleListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void a(boolean isChecked) {

        settings.preferences.setBoolean(PrefKey.RAINYMODE.toString(), isChecked);
        settings.settings.update(PrefKey.RAINYMODE);
    }

}

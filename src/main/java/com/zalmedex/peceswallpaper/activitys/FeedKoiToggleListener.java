/*
 * Writes the boolean given to a into the activity's preferences under FEEDKOI, then calls the
 * activity's settings update with that key; nothing else changes.
 */
package com.zalmedex.peceswallpaper.activitys;

import cn.refactor.library.i;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class FeedKoiToggleListener implements i {

    private Settings settings;

    FeedKoiToggleListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void a(boolean isChecked) {

        settings.preferences.setBoolean(PrefKey.FEEDKOI.toString(), isChecked);
        settings.settings.update(PrefKey.FEEDKOI);
    }

}

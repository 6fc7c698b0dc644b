package com.zalmedex.peceswallpaper.activitys;

import cn.refactor.library.i;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

/**
 * isChecked is the new checked state. The layout for choosing an image is enabled only while
 * the custom background is on.
 */
final class CustomBgToggleListener implements i {

    private Settings settings;

    CustomBgToggleListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void a(boolean isChecked) {

        settings.preferences.setBoolean(PrefKey.CUSTOMBGENABLE.toString(), isChecked);
        settings.settings.update(PrefKey.CUSTOMBGENABLE);
        settings.customBgLayout.setEnabled(isChecked);
    }

}

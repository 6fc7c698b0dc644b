/*
 * Stores the boolean given to a under TOUCHPAN and calls update with that key. Afterwards, if the
 * settings object reports both pagePanEnabled and touchPanEnabled, page panning is switched off.
 */
package com.zalmedex.peceswallpaper.activitys;

import cn.refactor.library.i;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class TouchPanToggleListener implements i {

    private Settings settings;

    TouchPanToggleListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void a(boolean isChecked) {

        settings.preferences.setBoolean(PrefKey.TOUCHPAN.toString(), isChecked);
        settings.settings.update(PrefKey.TOUCHPAN);

        // Touch panning and page panning are not kept on together
        if (settings.settings.pagePanEnabled) {
            if (settings.settings.touchPanEnabled) {

                // The home-screen switch is unchecked before PAGEPAN is written false and passed
                // to update, so the screen and the stored state agree.
                settings.homescreenCheck.setChecked(false);

                settings.preferences.setBoolean(PrefKey.PAGEPAN.toString(), false);
                settings.settings.update(PrefKey.PAGEPAN);
            }
        }
    }

}

/*
 * Stores the boolean given to a under PAGEPAN and calls update with that key. Afterwards, if the
 * settings object reports both pagePanEnabled and touchPanEnabled, touch panning is switched off.
 */
package com.zalmedex.peceswallpaper.activitys;

import cn.refactor.library.i;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class PagePanToggleListener implements i {

    private Settings settings;

    PagePanToggleListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void a(boolean isChecked) {

        settings.preferences.setBoolean(PrefKey.PAGEPAN.toString(), isChecked);
        settings.settings.update(PrefKey.PAGEPAN);

        // Page panning and touch panning are not kept on together
        if (settings.settings.pagePanEnabled) {
            if (settings.settings.touchPanEnabled) {

                // The touch-pan switch is unchecked before TOUCHPAN is written false and passed to
                // update, so the screen and the stored state agree.
                settings.manualCameraCheck.setChecked(false);

                settings.preferences.setBoolean(PrefKey.TOUCHPAN.toString(), false);
                settings.settings.update(PrefKey.TOUCHPAN);
            }
        }
    }

}

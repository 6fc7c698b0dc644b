/*
 * Saves the int received through a under CARDUMENCOLOR, calls update with that key, then repaints
 * the colour swatch on the Settings activity, which it reaches through the CardumenColorListener
 * it holds.
 */
package com.zalmedex.peceswallpaper.activitys;

import com.a.a.a.a;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

final class CardColorPickListener implements a {

    private CardumenColorListener picker;

    CardColorPickListener(CardumenColorListener picker) {

        this.picker = picker;
    }

    @Override
    public final void a(int color) {

        picker.settings.preferences.setInt(PrefKey.CARDUMENCOLOR.toString(), color);
        picker.settings.settings.update(PrefKey.CARDUMENCOLOR);
        // The swatch takes the value read back from the Preferences singleton, and uses 0xFF2C1A04
        // if the key is absent.
        picker.settings.cardumenColorImage.setBackgroundColor(Preferences.getInstance().getInt(PrefKey.CARDUMENCOLOR.toString(), 0xFF2C1A04));

    }

}

/*
 * Dialog button handler that puts CARDUMENCOLOR back to 0xFF2C1A04, calls update with that key and
 * repaints the swatch, reaching the Settings activity through the CardumenColorListener given at
 * construction; which is ignored.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.DialogInterface;

import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

final class ColorDefaultClickListener implements DialogInterface.OnClickListener {

    private CardumenColorListener picker;

    ColorDefaultClickListener(CardumenColorListener picker) {

        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // This is the same constant as the read-back fallback below, so the swatch gets 0xFF2C1A04
        // either way.
        picker.settings.preferences.setInt(PrefKey.CARDUMENCOLOR.toString(), 0xFF2C1A04);
        picker.settings.settings.update(PrefKey.CARDUMENCOLOR);
        picker.settings.cardumenColorImage.setBackgroundColor(Preferences.getInstance().getInt(PrefKey.CARDUMENCOLOR.toString(), 0xFF2C1A04));

    }

}

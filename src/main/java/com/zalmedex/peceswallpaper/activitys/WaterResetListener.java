/*
 * Handles the water dialog's reset button by writing the default damping and speed back through
 * the Settings activity's controllers.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.DialogInterface;

import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class WaterResetListener implements DialogInterface.OnClickListener {
    private WaterSettingsListener owner;

    WaterResetListener(WaterSettingsListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // These are the same defaults WaterSettingsListener falls back to. 0.975 shows as damping
        // 75, and 0.028571429 shows as speed 29.
        owner.settings.preferences.setFloat(PrefKey.WATERDAMPING.toString(), 0.975f);
        owner.settings.settings.update(PrefKey.WATERDAMPING);
        owner.settings.preferences.setFloat(PrefKey.WATERSPEED.toString(), 0.028571429f);
        owner.settings.settings.update(PrefKey.WATERSPEED);
    }
}

/*
 * Builds and shows the water dialog from Settings with two seek bars, loading each from its stored
 * preference and attaching WaterDampingListener and WaterSpeedListener. The reset button uses
 * WaterResetListener, while close has no listener and just dismisses.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.Dialog;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.xw.repo.BubbleSeekBar;

/**
 * Listener for the water settings button on {@link Settings}.
 */
final class WaterSettingsListener implements View.OnClickListener {
    /**
     * Package-visible so WaterResetListener can reach the activity's preferences and settings.
     */
    final Settings settings;

    /**
     * @param settings the {@code Activity} to show the dialog from
     */
    WaterSettingsListener(Settings settings) {

        this.settings = settings;
    }

    public final void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(settings);
        LayoutInflater inflater = settings.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_customize_water, null);
        builder.setView(dialogView);

        builder.setTitle(settings.getResources().getString(R.string.water_settings));
        BubbleSeekBar dampingBar = (BubbleSeekBar) dialogView.findViewById(R.id.seekbar_whater_damping);
        // Inverse of WaterDampingListener: (0.975 * 10 - 9) * 100 = 75.
        int realDamping = (int) ((Preferences.getInstance().getFloat(PrefKey.WATERDAMPING.toString(), 0.975f) * 10.0f - 9.0f) * 100.0f);
        dampingBar.a(realDamping);

        BubbleSeekBar speedBar = (BubbleSeekBar) dialogView.findViewById(R.id.seekbar_whater_speed);

        float realSpeed = Preferences.getInstance().getFloat(PrefKey.WATERSPEED.toString(), 0.028571429f);
        // Converts speed to a bar position: 0.028571429 * 2500 = 71.43, truncated to 71; plus 50
        // gives 121, so the bar shows 150 - 121 = 29. The int cast drops the fraction, so a round
        // trip through WaterSpeedListener can shift the stored speed slightly.
        realSpeed = (int) (realSpeed * 100 * 50 / 2);
        realSpeed += 50;
        speedBar.a((int) (150 - realSpeed));

        dampingBar.a(new WaterDampingListener(this));

        speedBar.a(new WaterSpeedListener(this));

        builder.setPositiveButton(settings.getResources().getString(R.string.close), null);

        builder.setNegativeButton(settings.getResources().getString(R.string.preference_system_reset), new WaterResetListener(this));
        Dialog dialog = builder.create();
        dialog.show();
    }
}

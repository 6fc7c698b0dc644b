/*
 * Builds and shows a single-choice dialog of power levels taken from a string array, with the
 * stored POWERSAVER index preselected. The dialog is kept on the Settings activity so that
 * PowerSaverChoiceListener can dismiss it.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

final class PowerSaverClickListener implements View.OnClickListener {

   final  Settings settings;

    PowerSaverClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settings);
        // The stored string is parsed with Integer.valueOf. A missing key gives "0", so row 0 is
        // preselected, and a non-numeric value throws NumberFormatException.
        dialogBuilder.setSingleChoiceItems(settings.getResources().getStringArray(R.array.preference_device_power_levels), Integer.valueOf(Preferences.getInstance().getString(PrefKey.POWERSAVER.toString(), "0")), new PowerSaverChoiceListener(this));
        settings.dialog = dialogBuilder.create();
        settings.dialog.show();

    }

}

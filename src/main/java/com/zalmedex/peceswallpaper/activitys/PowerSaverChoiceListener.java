/*
 * Stores the index of the picked power-saver row as a decimal string under POWERSAVER, calls
 * update with that key, and closes the dialog kept on the Settings activity. For example, picking
 * the third row gives which 2 and stores "2".
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.DialogInterface;

import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

final class PowerSaverChoiceListener implements DialogInterface.OnClickListener {

    private PowerSaverClickListener chooser;

    PowerSaverChoiceListener(PowerSaverClickListener chooser) {

        this.chooser = chooser;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        Preferences.getInstance().setString(PrefKey.POWERSAVER.toString(), String.valueOf(which));
        AppSettings.getInstance().update(PrefKey.POWERSAVER);

        chooser.settings.dialog.dismiss();
    }

}

/*
 * Runs when the reset dialog's positive button is pressed and puts the wallpaper settings back to
 * fixed defaults. Each key is written into the Settings activity's preferences and then passed to
 * update, and where a switch shows that key, the switch is set to match. It also deletes the saved
 * custom background file, clears the KoiSession repository, and ends with a green snackbar with
 * black text.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.androidadvance.topsnackbar.TSnackbar;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.model.data.KoiSession;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class ResetConfirmClickListener implements DialogInterface.OnClickListener {

    private ResetPromptClickListener opener;

    ResetConfirmClickListener(ResetPromptClickListener opener) {

        this.opener = opener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        // The theme reverts to "Muddy", and the custom background is turned off and marked not
        // loaded before its file is deleted.
        opener.settings.preferences.setString(PrefKey.CURRENTTHEME.toString(), "Muddy");
        opener.settings.settings.update(PrefKey.CURRENTTHEME);

        opener.settings.preferences.setBoolean(PrefKey.CUSTOMBGENABLE.toString(), false);
        opener.settings.settings.update(PrefKey.CUSTOMBGENABLE);

        opener.settings.preferences.setBoolean(PrefKey.CUSTOMBGLOADED.toString(), false);
        opener.settings.settings.update(PrefKey.CUSTOMBGLOADED);

        // deleteFile works in the app's private files directory and returns false without throwing
        // if the file is missing, so the reset still goes on when no custom image was saved.
        opener.settings.deleteFile("koipond_custom_bg.png");

        // Only this group is guarded against null; the switch fields below are used directly and
        // must already be set.
        if (opener.settings.customBgCheck != null) {

            opener.settings.customBgCheck.setChecked(false);
            opener.settings.customBgImage.setEnabled(false);
            opener.settings.customBgImage.setImageBitmap(null);
        }

        KoiSession.getInstance().getRepository().clear();

        opener.settings.preferences.setBoolean(PrefKey.FEEDKOI.toString(), true);
        opener.settings.settings.update(PrefKey.FEEDKOI);
        opener.settings.koiFeedsCheck.setChecked(true);

        opener.settings.preferences.setBoolean(PrefKey.SHOWREFLECTION.toString(), true);
        opener.settings.settings.update(PrefKey.SHOWREFLECTION);
        opener.settings.reflectionCheck.setChecked(true);

        opener.settings.preferences.setBoolean(PrefKey.SHOWFLOATAGE.toString(), false);
        opener.settings.settings.update(PrefKey.SHOWFLOATAGE);
        opener.settings.floatageCheck.setChecked(false);

        opener.settings.preferences.setBoolean(PrefKey.RAINYMODE.toString(), false);
        opener.settings.settings.update(PrefKey.RAINYMODE);
        opener.settings.rainCheck.setChecked(false);

        opener.settings.preferences.setBoolean(PrefKey.SHOWSCHOOL.toString(), false);
        opener.settings.settings.update(PrefKey.SHOWSCHOOL);
        opener.settings.fishSchoolCheck.setChecked(false);

        opener.settings.preferences.setBoolean(PrefKey.GYROENABLE.toString(), false);
        opener.settings.settings.update(PrefKey.GYROENABLE);
        opener.settings.gsensorCheck.setChecked(false);

        // The value is stored as the string "1", the form PowerSaverClickListener parses, so the
        // power dialog then preselects row 1; no switch shows this key.
        opener.settings.preferences.setString(PrefKey.POWERSAVER.toString(), "1");
        opener.settings.settings.update(PrefKey.POWERSAVER);

        // PAGEPAN goes off and TOUCHPAN goes on, which leaves just one of the two panning modes
        // enabled.
        opener.settings.preferences.setBoolean(PrefKey.PAGEPAN.toString(), false);
        opener.settings.settings.update(PrefKey.PAGEPAN);
        opener.settings.homescreenCheck.setChecked(false);

        opener.settings.preferences.setBoolean(PrefKey.TOUCHPAN.toString(), true);
        opener.settings.settings.update(PrefKey.TOUCHPAN);
        opener.settings.manualCameraCheck.setChecked(true);

        // Water damping, water speed and CARDUMENCOLOR have no switch here; only the stored values
        // and update change, and the colour swatch is not repainted.
        opener.settings.preferences.setFloat(PrefKey.WATERDAMPING.toString(), 0.975f);
        opener.settings.settings.update(PrefKey.WATERDAMPING);

        opener.settings.preferences.setFloat(PrefKey.WATERSPEED.toString(), 0.028571429f);
        opener.settings.settings.update(PrefKey.WATERSPEED);

        opener.settings.preferences.setInt(PrefKey.CARDUMENCOLOR.toString(), 0xFF2C1A04);
        opener.settings.settings.update(PrefKey.CARDUMENCOLOR);

        final TSnackbar snackbar = TSnackbar.make(opener.settings.findViewById(android.R.id.content), opener.settings.getResources().getString(R.string.reset_success_hint), 0);
        snackbar.a(Color.BLACK);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.GREEN);
        ((TextView) snackbarView.findViewById(R.id.snackbar_text)).setTextColor(Color.BLACK);
        snackbar.show();
    }

}

/*
 * Asks for confirmation in a titled dialog; only the positive button runs
 * ResetConfirmClickListener, which reaches the activity through the settings field.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.AlertDialog;
import android.view.View;

import com.zalmedex.peceswallpaper.R;

final class ResetPromptClickListener implements View.OnClickListener {

    final Settings settings;

    ResetPromptClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(settings);
        dialogBuilder.setTitle(settings.getString(R.string.preference_system_reset));
        dialogBuilder.setIcon(R.drawable.ic_launcher);
        dialogBuilder.setMessage(R.string.reset_dialog_message);

        dialogBuilder.setPositiveButton(R.string.confirm, new ResetConfirmClickListener(this));
        // A null listener still closes the dialog and leaves every setting as it was.
        dialogBuilder.setNegativeButton(R.string.cancel, null);

        dialogBuilder.create().show();
    }
}

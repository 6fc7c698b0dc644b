/*
 * Closes the dialog without touching the repository, so its changed flag stays as it was.
 */
package com.zalmedex.peceswallpaper.dialog;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    private PezDialog dialog;

    CancelClickListener(PezDialog aDialog) {
        dialog = aDialog;
    }

    public final void onClick(View v) {
        dialog.dismiss();
    }
}

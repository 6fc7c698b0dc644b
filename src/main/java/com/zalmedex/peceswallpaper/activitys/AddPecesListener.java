package com.zalmedex.peceswallpaper.activitys;

import android.view.View;

import com.zalmedex.peceswallpaper.dialog.PezDialog;

/**
 * Listener for the 'add' button on {@link PecesActivity}.
 */
final class AddPecesListener implements View.OnClickListener {

    /**
     * The owner activity
     */
    private PecesActivity activity;

    /**
     * @param activity The Activity that started this
     */
    AddPecesListener(PecesActivity activity) {
        this.activity = activity;
    }

    /**
     * A new dialog is made on every click. Its toggle goes to the activity's selectionListener,
     * which rebuilds the list only when it receives true.
     */
    public final void onClick(View v) {
        PezDialog dialog = new PezDialog();
        dialog.setListener(activity.selectionListener);
        dialog.show(activity.getFragmentManager(), "dialog");
    }

}

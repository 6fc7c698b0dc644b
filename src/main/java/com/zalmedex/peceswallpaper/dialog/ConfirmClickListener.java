/*
 * Applies the dialog's choices when confirm is pressed: it edits the preset koi in place or adds a
 * new koi to the session's repository, then marks the dialog changed and dismisses it.
 */
package com.zalmedex.peceswallpaper.dialog;

import android.view.View;

import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.data.KoiRepository;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import java.util.List;

final class ConfirmClickListener implements View.OnClickListener {
    private PezDialog dialog;
    private List<String> adapterItems;

    ConfirmClickListener(PezDialog aDialog, List<String> aAdapterItems) {
        dialog = aDialog;
        adapterItems = aAdapterItems;
    }

    public final void onClick(View v) {
        if (dialog.hasPresetKoi) {
            KoiRepository repository = KoiSession.getInstance().getRepository();
            // adapterItems is the same list the adapter shows, so the selected position indexes
            // the name on screen; an empty list makes this get throw.
            String name = adapterItems.get(dialog.adapter.getSelectedPosition());
            // Updates run only on a real difference, avoiding a stored-set rewrite and a listener
            // notification for an unchanged field.
            if (!name.equals(dialog.selectedKoi.name)) {
                repository.updateName(dialog.selectedKoi, name);
            }

            if (!dialog.size.equals(dialog.selectedKoi.size)) {
                repository.updateSize(dialog.selectedKoi, dialog.size);
            }

            dialog.changed = true;
            dialog.dismiss();
        } else {
            Koi koi = new Koi();
            koi.size = dialog.size;
            koi.name = adapterItems.get(dialog.adapter.getSelectedPosition());
            koi.purchased = false;
            koi.price = 0;
            KoiSession.getInstance().getRepository().addKoi(koi);
            dialog.changed = true;
            dialog.dismiss();
        }
    }
}

/*
 * Confirm handler for the delete dialog that removes the item at the stored position from the
 * adapter's list, notifies the adapter of that removal, then removes the koi from the session
 * repository.
 */
package com.zalmedex.peceswallpaper.adapters;

import android.content.DialogInterface;

import com.zalmedex.peceswallpaper.model.KoiSelection;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    /**
     * Position captured when the dialog was opened; it is not looked up again on confirm.
     */
    private int position;
    private KoiSelection peceItem;
    private PeceViewHolder holder;

    DeleteConfirmListener(PeceViewHolder holder, int position,  KoiSelection peceItem) {
        this.holder = holder;
        this.position = position;
        this.peceItem = peceItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        holder.adapter.items.remove(position);

        holder.adapter.notifyItemRemoved(position);

        KoiSession.getInstance().getRepository().removeKoi(peceItem.koi);
    }
}

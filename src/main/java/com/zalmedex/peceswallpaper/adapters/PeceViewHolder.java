/*
 * Row holder for the koi list that reacts to taps on the row container and on its delete icon. A
 * row tap opens a PezDialog for that koi, whose listener rebuilds the list when told something
 * changed. A delete tap opens a confirmation dialog whose confirm button runs
 * DeleteConfirmListener with the current position and item.
 */
package com.zalmedex.peceswallpaper.adapters;

import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.dialog.PezDialog;
import com.zalmedex.peceswallpaper.listener.OnToggleListener;
import com.zalmedex.peceswallpaper.model.KoiSelection;

public final class PeceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    final PeceAdapter adapter;
    /**
     * One refresher per holder; on change it rebuilds the whole adapter list, not just this row.
     */
    private OnToggleListener listener = new PecesListRefresher(this);
    ImageView previewImage;
    private ImageView deleteButton;
    TextView sizeView;
    private RelativeLayout container;

    public PeceViewHolder(final PeceAdapter adapter, final View item) {
        super(item);

        this.adapter = adapter;

        container = (RelativeLayout) item.findViewById(R.id.linearl);
        previewImage = (ImageView) item.findViewById(R.id.koiPreviewImage);
        sizeView = (TextView) item.findViewById(R.id.koiSize);
        deleteButton = (ImageView) item.findViewById(R.id.koiDeletion);

        container.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        final int position = getAdapterPosition();
        // getAdapterPosition reports NO_POSITION (-1) when the row has no current adapter
        // position, and such taps are ignored instead of indexing the list with -1.
        if (position == RecyclerView.NO_POSITION) return;
        final KoiSelection item = adapter.items.get(position);

        switch (v.getId()) {
            case R.id.linearl:
                PezDialog d = new PezDialog();
                d.setListener(listener);
                d.setKoi(true, item.koi);
                d.show(adapter.activity.getFragmentManager(), "");
                break;
            case R.id.koiDeletion:
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.activity);
                final String title = adapter.activity.getString(R.string.koi_editor_dialog_title);
                builder.setTitle(title);
                builder.setIcon(R.drawable.ic_launcher);
                builder.setMessage(R.string.koi_remove_dialog_message);
                builder.setPositiveButton(R.string.confirm, new DeleteConfirmListener(this, position, item));
                // Cancel has no listener, so it only closes the dialog.
                builder.setNegativeButton(R.string.cancel, null);
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }
}

/*
 * Binds one row and turns a tap on its container into the adapter's new selection.
 */
package com.zalmedex.peceswallpaper.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.refactor.library.SmoothCheckBox;

import com.zalmedex.peceswallpaper.R;

public final class PezViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ImageView image;
    SmoothCheckBox checkBox;
    private PezAdapter adapter;
    private RelativeLayout container;

    public PezViewHolder(PezAdapter aAdapter, View v) {
        super(v);
        adapter = aAdapter;
        container = (RelativeLayout) v.findViewById(R.id.relativeLayout);
        image = (ImageView) v.findViewById(R.id.koiPreviewImage);
        checkBox = (SmoothCheckBox) v.findViewById(R.id.pez_ch);
        // Disabled so that taps go only through the container, keeping the box a reflection of
        // selectedPosition.
        checkBox.setEnabled(false);
        container.setOnClickListener(this);
    }

    public final void onClick(View v) {
        int position = this.getAdapterPosition();
        // NO_POSITION occurs while the holder is being removed or awaiting layout; storing it
        // would make the selection -1.
        if (position == RecyclerView.NO_POSITION) return;

        switch(v.getId()) {
            case R.id.relativeLayout: {
                adapter.selectedPosition = position;
                // Rebinds every row so that the previously selected box is unchecked as well.
                adapter.notifyDataSetChanged();
            }
        }
    }
}

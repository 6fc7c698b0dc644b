/*
 * Lists koi names as rows, each with a preview image and a check box, and tracks one selected
 * position that PezViewHolder updates on taps.
 */
package com.zalmedex.peceswallpaper.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.activitys.PecesActivity;

import java.util.List;

public final class PezAdapter extends RecyclerView.Adapter {
    private List<String> items;
    /**
     * Starts at 0, so the first row is selected by default; PezViewHolder writes it directly
     * without any bounds check.
     */
    int selectedPosition;

    public PezAdapter(List<String> aList) {
        selectedPosition = 0;
        this.items = aList;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    public final int getItemCount() {
        return items.size();
    }

    /**
     * Returning the position gives every row its own view type, so a recycled holder is reused
     * only for the same position; onCreateViewHolder ignores the type.
     */
    public final int getItemViewType(int position) {
        return position;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
        PezViewHolder viewHolder = (PezViewHolder)vh;
        String item = items.get(position);
        if (position == selectedPosition) {
            viewHolder.checkBox.setChecked(true);
        } else {
            viewHolder.checkBox.setChecked(false);
        }
        viewHolder.image.setImageResource(PecesActivity.imageResources.get(item));
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pez_agregar, null);
        return new PezViewHolder(this, v);
    }
}

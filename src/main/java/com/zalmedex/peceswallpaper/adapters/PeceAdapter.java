/*
 * RecyclerView adapter listing KoiSelection items, each bound to a preview image and a size label.
 * The list and activity fields are package-visible, so the view holder, the delete listener and
 * the list refresher can edit the list and open dialogs.
 */
package com.zalmedex.peceswallpaper.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.model.KoiSelection;

import java.util.List;

public final class PeceAdapter extends RecyclerView.Adapter {
    List<KoiSelection> items;
    Activity activity;

    public PeceAdapter(Activity activity, List<KoiSelection> items) {
        this.items = items;
        this.activity= activity;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(final int position) {
        // Returning the position as the view type gives each row its own type, so a holder is only
        // reused for the same position.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PeceViewHolder holder = (PeceViewHolder) viewHolder;
        KoiSelection p = items.get(position);
        holder.previewImage.setImageResource(p.imageId);
        holder.sizeView.setText(p.sizeLabel);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_peces, null);
        return new PeceViewHolder(this, v);
    }
}

/*
 * RecyclerView adapter for the wallpaper list that shows each KoiEntry's title and thumbnail, plus
 * a checkbox whose state follows the entry's status. Rows are bound from the package-visible items
 * list, which the view holder also reads and edits.
 */
package com.zalmedex.peceswallpaper.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.model.KoiEntry;

import java.util.List;

public final class WallpaperAdapter extends RecyclerView.Adapter {
    List<KoiEntry> items;
    Activity activity;
    public WallpaperAdapter(Activity activity, List<KoiEntry> items) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {return items.size();}

    @Override
    public int getItemViewType(final int position) {return position;}

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final WallpaperViewHolder holder = (WallpaperViewHolder) viewHolder;
        KoiEntry p = items.get(position);
        holder.nameView.setText(p.title);
        holder.previewView.setImageResource(p.thumbnailId);
        // SELECTED shows a checked box and PURCHASED an unchecked one. UNPURCHASED sets the box to
        // GONE, so it takes no space and cannot be tapped.
        switch(p.status) {
            case SELECTED:
                holder.selectedBox.setVisibility(View.VISIBLE);
                holder.selectedBox.setChecked(true);
                break;
            case PURCHASED:
                holder.selectedBox.setVisibility(View.VISIBLE);
                holder.selectedBox.setChecked(false);
                break;
            case UNPURCHASED:
                holder.selectedBox.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_fondos, null);
        return new WallpaperViewHolder(this, v);
    }
}

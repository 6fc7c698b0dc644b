/*
 * Row holder for the wallpaper list in which a checkbox tap applies that entry as the current
 * theme. It flips the entry between SELECTED and PURCHASED, stores the entry's name as the theme
 * and turns the custom background off in Preferences, tells AppSettings about each key, then
 * closes the activity.
 */
package com.zalmedex.peceswallpaper.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.model.KoiEntry;
import com.zalmedex.peceswallpaper.model.data.KoiStatus;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public ImageView previewView;
    public TextView nameView;
    public CheckBox selectedBox;
    private WallpaperAdapter adapter;
    public WallpaperViewHolder(final WallpaperAdapter adapter, final View itemView) {
        super(itemView);
        this.adapter = adapter;
        nameView = (TextView) itemView.findViewById(R.id.wallpaper_name);
        previewView = (ImageView) itemView.findViewById(R.id.wallpaperPreview);
        selectedBox = (CheckBox) itemView.findViewById(R.id.seleccionado);
        selectedBox.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        final int position = getAdapterPosition();
        // Only the checkbox has this holder as its click listener, so the switch below has a
        // single case.
        final KoiEntry item = adapter.items.get(position);

        switch (v.getId()) {
            case R.id.seleccionado:
                // The flip changes only the in-memory entry; an UNPURCHASED entry keeps its
                // status, and its checkbox is hidden when bound.
                switch(item.status) {
                    case SELECTED:
                        item.status = KoiStatus.PURCHASED;
                        break;
                    case PURCHASED:
                        item.status = KoiStatus.SELECTED;
                        break;
                    case UNPURCHASED: break;
                }

                Preferences prefs = Preferences.getInstance();

                // Each preference is written before its update, so listeners read the new
                // value.
                prefs.setString(PrefKey.CURRENTTHEME.toString(), item.name);
                AppSettings.getInstance().update(PrefKey.CURRENTTHEME);
                prefs.setBoolean(PrefKey.CUSTOMBGENABLE.toString(), false);
                AppSettings.getInstance().update(PrefKey.CUSTOMBGENABLE);

                // The adapter is not notified; the activity is finished right after the
                // preferences are updated.
                adapter.activity.finish();
                break;
        }
    }
}

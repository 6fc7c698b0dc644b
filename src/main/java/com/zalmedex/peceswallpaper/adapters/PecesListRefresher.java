/*
 * Callback from the koi editor dialog that, when told something changed, rebuilds the adapter's
 * list from every koi in the session repository and redraws all rows.
 */
package com.zalmedex.peceswallpaper.adapters;

import android.content.res.Resources;

import com.zalmedex.peceswallpaper.activitys.PecesActivity;
import com.zalmedex.peceswallpaper.listener.OnToggleListener;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSelection;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import java.util.ArrayList;
import java.util.List;

final class PecesListRefresher implements OnToggleListener {
    private PeceViewHolder holder;

    PecesListRefresher(PeceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onToggled(boolean changed) {
        // When nothing changed, the list stays as it is.
        if (changed) {
            Resources resources = holder.adapter.activity.getResources();
            List<Koi> all = KoiSession.getInstance().getRepository().getKois();
            // A new list replaces the old one; each koi becomes a KoiSelection whose image is
            // looked up by name and whose size label is looked up by size in PecesActivity's maps.
            holder.adapter.items = new ArrayList<>();

            for (Koi koi : all) {
                holder.adapter.items.add(new KoiSelection(PecesActivity.imageResources.get(koi.name), resources.getString(PecesActivity.sizeLabels.get(koi.size)), koi));
            }

            holder.adapter.notifyDataSetChanged();
        }
    }
}

/*
 * Refreshes the PecesActivity list when its dialog reports a change, reading the repository again
 * and installing a new PeceAdapter.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.res.Resources;

import com.zalmedex.peceswallpaper.adapters.PeceAdapter;
import com.zalmedex.peceswallpaper.listener.OnToggleListener;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSelection;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import java.util.ArrayList;
import java.util.List;

final class PecesSelectionListener implements OnToggleListener {
    private PecesActivity activity;

    PecesSelectionListener(PecesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggled(boolean changed) {

        // false means nothing changed, so the current list and adapter stay as they are.
        if (changed) {
            Resources res = activity.getResources();
            List<Koi> koiList = KoiSession.getInstance().getRepository().getKois();

            // Built the same way as in PecesActivity.onCreate, so the two loops must stay in step.
            activity.pecesList = new ArrayList<>();
            for (Koi koi : koiList) {
                activity.pecesList.add(new KoiSelection(PecesActivity.imageResources.get(koi.name), res.getString(PecesActivity.sizeLabels.get(koi.size)), koi));
            }

            activity.adapter = new PeceAdapter(activity, activity.pecesList);

            activity.recyclerView.setAdapter(activity.adapter);
            // The new adapter was attached just above, and this call notifies it of the whole new
            // data set.
            activity.adapter.notifyDataSetChanged();
        }

    }
}

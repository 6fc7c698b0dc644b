package com.zalmedex.peceswallpaper.activitys;

import android.content.res.Resources;

import com.zalmedex.peceswallpaper.adapters.PeceAdapter;
import com.zalmedex.peceswallpaper.listener.OnToggleListener;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSelection;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import java.util.ArrayList;
import java.util.List;

/**
 * Rebuilds the fish list after the add dialog reports a change. A false toggle leaves the list
 * untouched.
 */
final class PecesSelectionListener implements OnToggleListener {
    private PecesActivity activity;

    PecesSelectionListener(PecesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onToggled(boolean changed) {

        if (changed) {
            Resources res = activity.getResources();
            List koiList = KoiSession.getInstance().getRepository().getKois();

            // Same mapping as PecesActivity.onCreate, with the same rule that every name and size
            // needs a map entry; both places must change together.
            activity.pecesList = new ArrayList();
            for (Object p : koiList) {
                Koi koi = (Koi) p;
                activity.pecesList.add(new KoiSelection(((Integer) PecesActivity.imageResources.get(koi.name)).intValue(), res.getString(((Integer) PecesActivity.sizeLabels.get(koi.size)).intValue()), koi));
            }

            activity.adapter = new PeceAdapter(activity, activity.pecesList);

            activity.recyclerView.setAdapter(activity.adapter);
            activity.adapter.notifyDataSetChanged();
        }

    }
}

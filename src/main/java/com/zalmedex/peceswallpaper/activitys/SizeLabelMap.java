/*
 * Maps each koi size to the string resource for its label. PecesActivity and
 * PecesSelectionListener resolve koi sizes through it, so each size in use needs an entry here.
 */
package com.zalmedex.peceswallpaper.activitys;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.model.KoiSize;

import java.util.LinkedHashMap;

final class SizeLabelMap extends LinkedHashMap<KoiSize, Integer> {
    /**
     * Initializes the size label map.
     */
    SizeLabelMap() {
        super();
        put(KoiSize.SMALL, Integer.valueOf(R.string.koi_size_small));
        put(KoiSize.MEDIUM, Integer.valueOf(R.string.koi_size_medium));
        put(KoiSize.BIG, Integer.valueOf(R.string.koi_size_big));
    }
}

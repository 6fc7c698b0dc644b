/*
 * Maps koi name keys to their drawable resource ids, filled once in the constructor. PecesActivity
 * keeps one static instance, looks up each Koi's name in it, and copies its keys in order.
 */
package com.zalmedex.peceswallpaper.activitys;

import com.zalmedex.peceswallpaper.R;

import java.util.LinkedHashMap;

final class ImageResourceMap extends LinkedHashMap<String, Integer> {
    /**
     * Initializes the image resource map.
     */
    ImageResourceMap() {
        super();
        // LinkedHashMap keeps this insertion order, and PecesActivity copies keys into imageKeys
        // in that order. Keys are not positional (KOIB4 maps to koi2), so lookups must go by key.
        // A name absent from the map makes get return null.
        put("KOIA1", Integer.valueOf(R.drawable.koi1));
        put("KOIB4", Integer.valueOf(R.drawable.koi2));
        put("KOIB3", Integer.valueOf(R.drawable.koi3));
        put("KOIB7", Integer.valueOf(R.drawable.koi4));
        put("KOIB6", Integer.valueOf(R.drawable.koi5));
        put("KOIA6", Integer.valueOf(R.drawable.koi6));
        put("KOIB5", Integer.valueOf(R.drawable.koi7));
        put("KOIB1", Integer.valueOf(R.drawable.koi8));
        put("KOIB2", Integer.valueOf(R.drawable.koi9));
        put("KOIA8", Integer.valueOf(R.drawable.kya1));
        put("KOIA9", Integer.valueOf(R.drawable.kya2));
        put("KOID03", Integer.valueOf(R.drawable.koid03));
        put("KOID04", Integer.valueOf(R.drawable.koid04));
        put("KOID05", Integer.valueOf(R.drawable.koid05));
        put("KOID06", Integer.valueOf(R.drawable.koid06));
        put("KOID07", Integer.valueOf(R.drawable.koid07));
        put("KOID08", Integer.valueOf(R.drawable.koid08));
        put("KOID09", Integer.valueOf(R.drawable.koid09));
        put("KOID10", Integer.valueOf(R.drawable.koid10));
        put("KOID11", Integer.valueOf(R.drawable.koid11));
        put("KOID12", Integer.valueOf(R.drawable.koid12));
        put("KOID13", Integer.valueOf(R.drawable.koid13));
        put("KOID14", Integer.valueOf(R.drawable.koid14));
        put("KOID15", Integer.valueOf(R.drawable.koid15));
        put("KOID16", Integer.valueOf(R.drawable.koid16));
    }
}

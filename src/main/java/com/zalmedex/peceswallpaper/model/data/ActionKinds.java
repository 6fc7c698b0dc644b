package com.zalmedex.peceswallpaper.model.data;

/**
 * What a repository change is about.
 */
public final class ActionKinds {
    public static final int KOI = 1;
}

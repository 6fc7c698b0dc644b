package com.zalmedex.peceswallpaper.model.data;

/**
 * How a repository item changed.
 */
public final class ItemKinds {
    public static final int ADDED = 1;
    public static final int UPDATED = 2;
    public static final int REMOVED = 3;
}

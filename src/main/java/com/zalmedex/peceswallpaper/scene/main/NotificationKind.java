package com.zalmedex.peceswallpaper.scene.main;

/**
 * Enumeration containing notification kinds.
 * 通知类型枚举
 */
public final class NotificationKind {

    /**
     * The Constant giftKind.
     */
    public static final int giftKind = 1;


    /**
     * The values.
     */
    private static final int[] values = {giftKind};

    /**
     * Instantiates a new notification kind.
     */
    protected NotificationKind() {
    }

    /**
     * Gets the values.
     *
     * @return the values
     */
    public static int[] getValues() {
        // Returns a copy, so callers cannot change the shared array.
        return values.clone();
    }
}

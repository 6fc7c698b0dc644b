package com.zalmedex.peceswallpaper.scene.main;

/**
 * Page scrolling of the scene. The pages move the native camera (see Parallax), so there is
 * nothing to do per frame on this side.
 */
public final class PageScroll {
    public PageScroll(MainRenderer renderer) {
    }

    public void update() {
    }
}

package com.zalmedex.peceswallpaper.scene.main;

/**
 * Page scrolling of the scene. The pages move the native camera (see Parallax), so there is
 * nothing to do per frame on this side.
 */
public final class PageScroll {
    private final MainRenderer renderer;

    public PageScroll(MainRenderer renderer) {
        this.renderer = renderer;
    }

    public void update() {
    }
}

/*
 * Constructing a Bootstrap creates a BaitRenderer, which runs the native bait renderer
 * initialization.
 */
package com.zalmedex.peceswallpaper.engine.baits;

import com.zalmedex.peceswallpaper.engine.renderers.BaitRenderer;

public final class Bootstrap {
    private BaitRenderer baitRenderer;

    public Bootstrap() {
        this.baitRenderer = new BaitRenderer();
    }
}

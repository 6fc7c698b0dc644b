/*
 * Constructing an instance runs the native plants renderer initialization; it holds no state.
 */
package com.zalmedex.peceswallpaper.engine.renderers;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;

public final class PlantsRenderer {
    public PlantsRenderer() {
        NativeLibraryMethods.plantsrenderer_init();
    }
}

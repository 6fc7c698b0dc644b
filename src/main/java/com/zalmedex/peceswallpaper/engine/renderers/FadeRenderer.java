/*
 * Constructing an instance runs the native fade renderer initialization; it holds no state.
 */
package com.zalmedex.peceswallpaper.engine.renderers;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;

public final class FadeRenderer {
    public FadeRenderer() {
        NativeLibraryMethods.faderenderer_init();
    }
}

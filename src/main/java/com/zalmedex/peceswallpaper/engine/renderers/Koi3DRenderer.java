/*
 * Constructing an instance runs the native 3D koi renderer initialization; it holds no state.
 */
package com.zalmedex.peceswallpaper.engine.renderers;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;

public final class Koi3DRenderer {
    public Koi3DRenderer() {
        NativeLibraryMethods.koi3drenderer_init();
    }
}

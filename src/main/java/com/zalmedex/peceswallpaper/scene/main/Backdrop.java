/*
 * Creates the refractions renderer and sends the reflection and floatage switches from AppSettings
 * to the native side. Nothing here listens for setting changes, so refresh must be called again to
 * apply new values.
 */
package com.zalmedex.peceswallpaper.scene.main;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.renderers.RefractionsRenderer;

/**
 * Light on the pond: reflection and floating leaves, handed to the refractions renderer.
 */
public final class Backdrop {
    private final RefractionsRenderer refractions;

    public Backdrop() {
        refractions = new RefractionsRenderer();
        refresh();
    }

    public void refresh() {
        AppSettings settings = AppSettings.getInstance();
        NativeLibraryMethods.refractionsrenderer_setReflectionEnabled(settings.reflection);
        NativeLibraryMethods.refractionsrenderer_setFloatageEnabled(settings.floatage);
    }
}

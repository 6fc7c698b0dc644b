package com.zalmedex.peceswallpaper.scene.main;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.renderers.SurfaceRenderer;

/**
 * The water surface: hands the stored water damping and speed and the rain switch to the surface
 * renderer on every frame, so changes made in the settings show at once.
 */
public final class Ripples {
    private final SurfaceRenderer surface;

    public Ripples(MainRenderer renderer) {
        surface = new SurfaceRenderer();
    }

    public void update(float delta) {
        AppSettings settings = AppSettings.getInstance();
        NativeLibraryMethods.surfacerenderer_setWaterDamping(settings.waterDamping);
        NativeLibraryMethods.surfacerenderer_setWaterSpeed(settings.waterSpeed);
        NativeLibraryMethods.surfacerenderer_setRainEnabled(settings.rain);
        NativeLibraryMethods.surfacerenderer_update(delta);
    }

    public void clear() {
        NativeLibraryMethods.surfacerenderer_clearRipples();
    }
}

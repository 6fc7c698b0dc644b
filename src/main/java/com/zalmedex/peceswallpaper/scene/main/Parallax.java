package com.zalmedex.peceswallpaper.scene.main;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;

/**
 * Camera following the homescreen pages. The page offsets themselves reach the native camera
 * from WallpaperRenderer.offsetChange while page panning is on.
 */
public final class Parallax implements SettingListener {

    public Parallax() {
        AppSettings.getInstance().addListener(this);
    }

    /**
     * The native camera eases toward its destination by itself, so nothing is sent per frame.
     */
    public void update() {
    }

    /**
     * Without page panning the camera goes back to the middle of the pond.
     */
    public void reset() {
        if (!AppSettings.getInstance().parallaxEnabled) {
            NativeLibraryMethods.mainrenderer_updateSurfaceCameraDestin(0.5f, 0.5f);
        }
    }

    @Override
    public void onSettingChanged(PrefKey key) {
        if (key == PrefKey.PAGEPAN) {
            reset();
        }
    }
}

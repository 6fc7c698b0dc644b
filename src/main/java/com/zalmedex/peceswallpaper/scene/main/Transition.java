package com.zalmedex.peceswallpaper.scene.main;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;

/**
 * Changes of theme, background or scene switches fade the scene out; once MainRenderer has
 * unloaded the textures, they are loaded again with the new settings and the scene fades in.
 */
public final class Transition implements SettingListener {
    private final MainRenderer renderer;

    public Transition(MainRenderer renderer) {
        this.renderer = renderer;
        AppSettings.getInstance().addListener(this);
    }

    public void update() {
        TextureManager textures = TextureManager.getInstance();
        if (!AppSettings.getInstance().fadePending && !textures.isLoaded()) {
            textures.reloadTextures();
            NativeLibraryMethods.faderenderer_animate();
        }
    }

    /**
     * Runs once textures are loaded: the scene buffer takes the current switches.
     */
    public void reset() {
        renderer.sceneBuffer.applySettings();
    }

    @Override
    public void onSettingChanged(PrefKey key) {
        switch (key) {
            case CURRENTTHEME:
            case CUSTOMBGENABLE:
            case CUSTOMBGLOADED:
            case SHOWREFLECTION:
            case SHOWFLOATAGE:
            case SHOWSCHOOL:
                AppSettings.getInstance().fadePending = true;
                NativeLibraryMethods.faderenderer_fadeOut();
                break;
            default:
                break;
        }
    }
}

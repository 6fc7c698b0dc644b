/*
 * Lazily created process-wide holder for the scene's shader manager and native texture manager,
 * which are built together in the private constructor and are not replaced afterwards.
 */
package com.zalmedex.peceswallpaper.engine.textures;

import com.badlogic.gdx.utils.Disposable;
import com.zalmedex.peceswallpaper.engine.renderers.ShaderManager;

/**
 * Native resources of the scene: the shaders and the native texture manager.
 */
public final class ResourceManager implements Disposable {
    private static ResourceManager instance = null;
    private final ShaderManager shaders;
    private final com.zalmedex.peceswallpaper.engine.renderers.TextureManager nativeTextures;

    private ResourceManager() {
        shaders = new ShaderManager();
        nativeTextures = new com.zalmedex.peceswallpaper.engine.renderers.TextureManager();
    }

    public static ResourceManager getInstance() {
        if (instance == null) {
            instance = new ResourceManager();
        }
        return instance;
    }

    /**
     * Only drops the static reference, so the next getInstance call builds a new holder with new
     * managers.
     */
    @Override
    public void dispose() {
        instance = null;
    }
}

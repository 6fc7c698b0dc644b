/*
 * Constructing an instance initializes the native texture manager, handing it the application's
 * AssetManager.
 */
package com.zalmedex.peceswallpaper.engine.renderers;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.MyApplication;

public final class TextureManager {
    public TextureManager() {
        NativeLibraryMethods.texturemanager_init(MyApplication.getAssetManager());
    }
}

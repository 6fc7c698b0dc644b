package com.zalmedex.peceswallpaper.engine.textures;

/**
 * Where a texture is loaded from.
 */
public final class TextureSource {
    /** A file in the app's private files directory. */
    public static final int LOCAL = 0;
    /** A bundled asset. */
    public static final int INTERNAL = 1;
    /** An empty texture. */
    public static final int BLANK = 2;
}

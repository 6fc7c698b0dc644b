/*
 * A mutable description of a texture's path and source type; mipmaps stay on unless useMipMaps is
 * cleared afterwards.
 */
package com.zalmedex.peceswallpaper.engine.textures;

public final class TextureSpec {
    public int sourceType;
    public boolean useMipMaps;
    public String path;

    public TextureSpec(String path, int sourceType) {
        this.useMipMaps = true;
        this.path = path;
        this.sourceType = sourceType;
    }
}

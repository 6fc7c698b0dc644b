package com.zalmedex.peceswallpaper.engine.textures;

public final class TextureSpec {
    public int sourceType;
    public boolean useMipMaps;
    public String path;

    public TextureSpec(String str, int sourceType) {
        // Mipmaps default to on. Clear useMipMaps after construction to load without them.
        this.useMipMaps = true;
        this.path = str;
        this.sourceType = sourceType;
    }
}

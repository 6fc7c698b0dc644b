/*
 * Describes a 256 by 256 RGBA8888 texture with a custom upload and no pixel content. It reports
 * itself as already prepared, so prepare has nothing to do, and as managed with mipmaps enabled.
 */
package com.zalmedex.peceswallpaper.engine.textures;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.TextureData;
import com.badlogic.gdx.graphics.TextureData.TextureDataType;
import com.badlogic.gdx.utils.GdxRuntimeException;

public final class BlankTextureData implements TextureData {
    @Override
    public final int getHeight() {
        return 256;
    }

    @Override
    public final int getWidth() {
        return 256;
    }

    @Override
    public final boolean disposePixmap() {
        // libGDX asks for Pixmap handling only on Pixmap-type data, so reaching this line means
        // the texture data is being misused.
        throw new GdxRuntimeException("This TextureData implementation does not return a Pixmap");
    }

    @Override
    public final Format getFormat() {
        return Format.RGBA8888;
    }

    @Override
    public final TextureDataType getType() {
        return TextureDataType.Custom;
    }

    @Override
    public final boolean isManaged() {
        return true;
    }

    @Override
    public final boolean isPrepared() {
        return true;
    }

    @Override
    public final boolean useMipMaps() {
        return true;
    }

    @Override
    public final void consumeCustomData(int target) {
    }

    @Override
    public final Pixmap consumePixmap() {
        throw new GdxRuntimeException("This TextureData implementation does not return a Pixmap");
    }

    @Override
    public final void prepare() {
    }
}

/*
 * Pairs an index with an array of frames, and offers a static factory that turns a TextureSpec
 * into a libGDX Texture. The frames array is stored and returned as the same reference, not
 * copied.
 */
package com.zalmedex.peceswallpaper.engine.textures;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.zalmedex.peceswallpaper.MyApplication;

import java.io.File;

public class TextureHolder {
    private final int index;
    private final android.support.v4.f.g[] frames;

    public TextureHolder(int index, android.support.v4.f.g[] frames) {
        this.index = index;
        this.frames = frames;
    }

    // Loads a texture from app files, bundled assets, or an empty custom texture.
    public static Texture createTexture(TextureSpec spec) {
        switch (spec.sourceType) {
            case TextureSource.LOCAL:
                // LOCAL paths are relative to the app's private files directory, so a path such as
                // a.png resolves inside getFilesDir().
                return new Texture(new FileHandle(new File(MyApplication.getAppContext().getFilesDir(), spec.path)), spec.useMipMaps);
            case TextureSource.INTERNAL:
                return new Texture(Gdx.files.internal(spec.path), spec.useMipMaps);
            case TextureSource.BLANK:
                // The path and useMipMaps are ignored for blank textures.
                return new Texture(new BlankTextureData());
            default:
                // Unrecognized source types fall back to loading from bundled assets.
                return new Texture(Gdx.files.internal(spec.path), spec.useMipMaps);
        }
    }

    public int getIndex() {
        return index;
    }

    public android.support.v4.f.g[] getFrames() {
        return frames;
    }
}

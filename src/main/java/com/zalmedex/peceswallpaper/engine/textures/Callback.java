/*
 * A single no-argument notification method; implementations receive no result or error details.
 */
package com.zalmedex.peceswallpaper.engine.textures;

public interface Callback {
    void onComplete();
}

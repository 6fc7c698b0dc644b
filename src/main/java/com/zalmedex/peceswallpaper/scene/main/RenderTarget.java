/*
 * Wraps a libGDX FrameBuffer sized to fit the GL limits. The constructor only computes the size
 * and create allocates the buffer. begin and end do nothing until create has run.
 */
package com.zalmedex.peceswallpaper.scene.main;

import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FrameBuffer;
import com.zalmedex.peceswallpaper.scene.gl.GlInfo;

public class RenderTarget {
    private FrameBuffer frameBuffer = null;
    private float width;
    private float height;
    private boolean ready = false;

    public RenderTarget(float width, float height) {
        GlInfo info = GlInfo.getInstance();
        float maxSize = Math.min(info.maxRenderbufferSize, info.maxTextureSize);

        // If the larger side exceeds the smaller of the two GL limits, both sides are scaled by
        // the same ratio. For example, 5000x2500 with a 4096 limit gives a ratio of 0.8192, which
        // yields 4096x2048.
        if (Math.max(width, height) > maxSize) {
            float ratio = maxSize / Math.max(width, height);
            width = Math.round(ratio * width);
            height = Math.round(ratio * height);

        }

        this.width = width;
        this.height = height;
    }

    public void dispose() {
        if (frameBuffer != null) {
            frameBuffer.dispose();
            frameBuffer = null;
        }
    }

    /**
     * Any existing buffer is disposed first. The new one is created with a depth attachment.
     */
    public final void create(Format format) {
        if (frameBuffer != null) {
            frameBuffer.dispose();
        }

        frameBuffer = new FrameBuffer(format, (int) width, (int) height, true);
        ready = true;
    }

    public final void begin() {
        if (ready) {
            frameBuffer.begin();
        }
    }

    public final void end() {
        if (ready) {
            frameBuffer.end();
        }
    }

    /**
     * Returns null before create has run and after dispose.
     */
    public final Texture getTexture() {
        return frameBuffer == null ? null : frameBuffer.getColorBufferTexture();
    }
}

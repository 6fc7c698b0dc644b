package com.zalmedex.peceswallpaper.scene.main;

import com.badlogic.gdx.graphics.Pixmap.Format;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.renderers.SceneFboRenderer;

/**
 * The offscreen buffer the scene is drawn into, with the fish school switch of its renderer.
 */
public final class SceneBuffer extends RenderTarget {
    private final SceneFboRenderer fboRenderer;

    public SceneBuffer(float width, float height) {
        super(width, height);
        fboRenderer = new SceneFboRenderer();
        create(Format.RGBA8888);
        applySettings();
    }

    public void applySettings() {
        NativeLibraryMethods.scenefborenderer_setSchoolEnabled(AppSettings.getInstance().fishSchool);
    }
}

/*
 * Drives a live wallpaper by passing each host lifecycle call (create, render, pause, resume,
 * resize, dispose) to a MainRenderer scene. The scene is rebuilt when the surface size changes,
 * and each new scene gets the last preview state, but only once the host has reported one.
 * Home-screen offset changes go to a native camera update when parallax is enabled in AppSettings.
 * On dispose, the scene and several shared singletons are released or reset, and settings are
 * saved.
 */
package com.zalmedex.peceswallpaper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidWallpaperListener;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.engine.textures.ResourceManager;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;
import com.zalmedex.peceswallpaper.model.data.BaitStock;
import com.zalmedex.peceswallpaper.model.data.KoiIdPool;
import com.zalmedex.peceswallpaper.model.data.KoiSession;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.MainRenderer;
import com.zalmedex.peceswallpaper.scene.main.NotificationService;

final class WallpaperRenderer implements ApplicationListener, AndroidWallpaperListener {
    private MainRenderer scene;
    private boolean created;
    /**
     * Last state reported by previewStateChange; it is passed to a new scene only once previewed
     * is true.
     */
    private boolean previewMode = true;
    private boolean previewed = false;
    private int width;
    private int height;
    private ResourceManager resourceManager;
    private TextureManager textureManager;

    WallpaperRenderer(final WallpaperService service) {
    }

    private MainRenderer createScene() {
        MainRenderer s = new MainRenderer();
        // Only forward the preview state once the wallpaper host has reported it
        if (previewed) {
            s.onPanToggled(previewMode);
        }

        return s;
    }

    @Override
    public final void create() {
        resourceManager = ResourceManager.getInstance();
        textureManager = TextureManager.getInstance();
        // Recording the size here lets resize skip a first call with the same dimensions; for
        // example, create at 1080x1920 followed by resize(1080, 1920) keeps the scene.
        width = Gdx.graphics.getWidth();
        height = Gdx.graphics.getHeight();
        scene = createScene();
        scene.show();
        created = true;
    }

    @Override
    public final void dispose() {
        // If create never ran, nothing is torn down, since the managers would still be null.
        if (created) {
            if (scene != null) {
                scene.dispose();
            }
            resourceManager.dispose();
            textureManager.dispose();
            Preferences.getInstance().dispose();
            KoiSession.getInstance().dispose();
            AppSettings.getInstance().save();
            KoiIdPool.getInstance().reset();
            BaitStock.getInstance().reset();
            NotificationService.getInstance().dispose();
        }
    }

    @Override
    public final void offsetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
                                   int xPixelOffset, int yPixelOffset) {
        if (AppSettings.getInstance().parallaxEnabled) {
            // Only the normalized offsets are forwarded; the step and pixel values are ignored.
            NativeLibraryMethods.mainrenderer_updateSurfaceCameraDestin(xOffset, yOffset);
        }
    }

    @Override
    public final void pause() {
        scene.pause();
    }

    @Override
    public final void previewStateChange(boolean isPreview) {
        previewMode = isPreview;
        if (!previewed) {
            previewed = true;
        }
        scene.onPanToggled(previewMode);
    }

    @Override
    public final void render() {
        float delta = Gdx.graphics.getDeltaTime();
        scene.render(delta);
    }

    @Override
    public final void resize(final int width, final int height) {
        // A change in either dimension, such as 1080x1920 becoming 1920x1080 on rotation, disposes
        // the current scene and builds a fresh one, which gets show before resize.
        if (this.width != width || this.height != height) {
            this.height = height;
            this.width = width;
            if (scene != null) scene.dispose();
            scene = createScene();
            scene.show();
            scene.resize(width, height);
        }
    }

    @Override
    public final void iconDropped(int x, int y) {
    }

    @Override
    public final void resume() {
        scene.resume();
    }
}

package com.badlogic.gdx.backends.android;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.graphics.GL20;
import com.zalmedex.peceswallpaper.WallpaperService;

import org.robolectric.Robolectric;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

/**
 * Host stand-in for the libGDX live wallpaper backend under Robolectric, which has no GL and no
 * wallpaper manager to attach an engine. It creates the app's WallpaperService, gives it an engine
 * and lets WallpaperService.onCreateApplication initialize the real backend (Gdx.app, input, files,
 * graphics); only Gdx.gl is a no-op proxy. It then drives the WallpaperRenderer that the service
 * made as the backend's GL thread would: create and resize on a surface change, render frames,
 * touches, page offsets and preview state through the engine, pause, resume and dispose.
 */
public final class WallpaperHost {
    public final WallpaperService service;
    public final AndroidLiveWallpaper app;
    private final AndroidLiveWallpaperService.AndroidWallpaperEngine engine;
    private final javax.microedition.khronos.opengles.GL10 gl10;
    private long downTime;

    private WallpaperHost(int width, int height) {
        service = Robolectric.setupService(WallpaperService.class);
        engine = (AndroidLiveWallpaperService.AndroidWallpaperEngine) service.onCreateEngine();
        service.setLinkedEngine(engine);
        service.engines = 1;
        service.app = new AndroidLiveWallpaper(service);
        service.onCreateApplication();
        app = service.app;
        app.graphics.setGL20(glProxy(GL20.class));
        gl10 = glProxy(javax.microedition.khronos.opengles.GL10.class);
        app.graphics.onSurfaceChanged(gl10, width, height);
        // As the engine does once its surface exists: the preview state reaches the next frame.
        postPreviewState(false);
    }

    /** Starts the wallpaper on a surface of the given size: the listener is created and resized. */
    public static WallpaperHost start(int width, int height) {
        return new WallpaperHost(width, height);
    }

    public ApplicationListener listener() {
        return app.getApplicationListener();
    }

    /** Renders frames 1/60 s apart, as a display at 60 Hz would time them. */
    public WallpaperHost render(int frames) {
        for (int i = 0; i < frames; i++) {
            app.graphics.lastFrameTime = System.nanoTime() - 1000000000L / 60;
            app.graphics.onDrawFrame(gl10);
        }
        return this;
    }

    public void resize(int width, int height) {
        app.graphics.onSurfaceChanged(gl10, width, height);
    }

    /** A touch through the engine; the next frame hands it to Gdx.input's processor. */
    public WallpaperHost touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        engine.onTouchEvent(event);
        event.recycle();
        return render(1);
    }

    public WallpaperHost tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        return touch(MotionEvent.ACTION_UP, x, y);
    }

    public WallpaperHost offsets(float xOffset, float yOffset) {
        engine.onOffsetsChanged(xOffset, yOffset, 0.25f, 0f, 0, 0);
        return render(1);
    }

    public WallpaperHost previewState(boolean preview) {
        postPreviewState(preview);
        return render(1);
    }

    private void postPreviewState(final boolean preview) {
        app.postRunnable(new Runnable() {
            @Override
            public void run() {
                ((AndroidWallpaperListener) app.getApplicationListener()).previewStateChange(preview);
            }
        });
    }

    /** Sets what the accelerometer reads, as its sensor listener would. */
    public void accelerometer(float x, float y, float z) {
        float[] values = ((DefaultAndroidInput) app.getInput()).accelerometerValues;
        values[0] = x;
        values[1] = y;
        values[2] = z;
    }

    public void pause() {
        app.graphics.running = false;
        app.graphics.pause = true;
        render(1);
    }

    public void resume() {
        app.graphics.running = true;
        app.graphics.resume = true;
        render(1);
    }

    /** Destroys the service, which disposes the renderer. */
    public void destroy() {
        service.onDestroy();
    }

    /** A GL that draws nothing, hands out ids and reports complete framebuffers. */
    @SuppressWarnings("unchecked")
    private static <T> T glProxy(Class<T> type) {
        final int[] nextId = {1};
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            String name = method.getName();
            Class<?> result = method.getReturnType();
            if (name.equals("glCheckFramebufferStatus")) {
                return GL20.GL_FRAMEBUFFER_COMPLETE;
            }
            if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
                IntBuffer buffer = (IntBuffer) args[1];
                buffer.put(buffer.position(), 4096);
            }
            if (result == int.class) {
                return name.startsWith("glGen") || name.startsWith("glCreate") ? nextId[0]++ : 0;
            }
            if (result == boolean.class) {
                return false;
            }
            if (result == String.class) {
                return "";
            }
            return null;
        });
    }
}

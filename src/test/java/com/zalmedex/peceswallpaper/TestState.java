package com.zalmedex.peceswallpaper;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;

import java.lang.reflect.Field;

/**
 * Test helper: forgets the app's singletons and the renderer stand-in's state, as a new process
 * would, since Robolectric keeps static fields between tests.
 */
public final class TestState {
    private static final String[] SINGLETONS = {
            "engine.prefs.Preferences", "scene.main.AppSettings", "model.data.KoiSession",
            "model.data.KoiIdPool", "model.data.BaitStock", "scene.main.NotificationService",
            "engine.textures.TextureManager", "engine.textures.ResourceManager"};

    private TestState() {
    }

    public static void reset() {
        try {
            for (String name : SINGLETONS) {
                Field field = Class.forName("com.zalmedex.peceswallpaper." + name).getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        NativeLibraryMethods.reset();
    }
}

/*
 * Process-wide store of the scene's Java-side textures, keyed by name. The first getInstance call
 * loads them from AppSettings. reloadTextures disposes them, loads them again for the current
 * settings and then notifies the registered callbacks. unloadTextures alone leaves the map empty
 * and isLoaded false until a reload. dispose also forgets the callbacks and the instance, so the
 * next getInstance loads afresh.
 */
package com.zalmedex.peceswallpaper.engine.textures;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.utils.Disposable;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Java side's textures: "BG", the current theme's bottom or the custom background, and
 * "FISHSCHOOL".
 */
public final class TextureManager implements Disposable {
    static final String CUSTOM_BG_FILE = "koipond_custom_bg.png";
    private static TextureManager instance = null;
    private final Map<String, Texture> textures = new HashMap<String, Texture>();
    private final List<Callback> callbacks = new ArrayList<Callback>();
    private boolean loaded;

    private TextureManager() {
        loadTextures();
    }

    public static TextureManager getInstance() {
        if (instance == null) {
            instance = new TextureManager();
        }
        return instance;
    }

    private void loadTextures() {
        AppSettings settings = AppSettings.getInstance();
        TextureSpec background;
        // The custom background is used only when it is both switched on and recorded as loaded;
        // otherwise the theme name picks a bundled asset, so theme Sand gives themes/Sand.png.
        if (settings.customBgEnabled && settings.customBgLoaded) {
            background = new TextureSpec(CUSTOM_BG_FILE, TextureSource.LOCAL);
        } else {
            background = new TextureSpec("themes/" + settings.selectedTheme + ".png", TextureSource.INTERNAL);
        }
        textures.put("BG", TextureHolder.createTexture(background));
        textures.put("FISHSCHOOL", TextureHolder.createTexture(new TextureSpec("fishschool.png", TextureSource.INTERNAL)));
        loaded = true;
    }

    public Texture getTexture(String name) {
        return textures.get(name);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void addCallback(Callback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    /**
     * Loads the textures for the current settings and tells the callbacks.
     */
    public void reloadTextures() {
        unloadTextures();
        loadTextures();
        // Iterates over a copy, so a callback can add or remove callbacks while being notified
        // without breaking the loop.
        for (Callback callback : new ArrayList<Callback>(callbacks)) {
            callback.onComplete();
        }
    }

    public void unloadTextures() {
        // Textures hold GPU memory, so each one is disposed before the map forgets it.
        for (Texture texture : textures.values()) {
            texture.dispose();
        }
        textures.clear();
        loaded = false;
    }

    @Override
    public void dispose() {
        unloadTextures();
        callbacks.clear();
        instance = null;
    }
}

/*
 * Configures the native school renderer from AppSettings. The constructor fetches and filters the
 * FISHSCHOOL texture, sends the frame rate and calls refreshSettings to push the fog, fin and
 * cardumen colors. It registers as a settings listener, so a power-saver change resends the frame
 * rate and a cardumen color change refreshes that color.
 */
package com.zalmedex.peceswallpaper.scene.school;

import android.support.v4.a.bv;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.scene.main.SettingListener;

/**
 * Renders the fish school.
 */
public final class SchoolRenderer implements SettingListener {
    private Texture texture;

    private bv scroller;

    private int count;

    private float speed;

    /** Constructor */
    public SchoolRenderer() {
        texture = TextureManager.getInstance().getTexture("FISHSCHOOL");

        AppSettings settings = AppSettings.getInstance();
        settings.addListener(this);

        // Count and speed are read only once here; later setting changes do not update these
        // fields.
        count = settings.fishCount;
        speed = settings.speed;

        texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        scroller = new bv(count, speed);

        NativeLibraryMethods.schoolrenderer_setFps(settings.fps);

        refreshSettings();
    }

    /**
     * Refresh the rendering of fish.
     */
    public void refreshSettings() {
        // Every value is read fresh from AppSettings, so this can run again after settings change,
        // as MainRenderer does when textures finish loading.
        AppSettings settings = AppSettings.getInstance();
        NativeLibraryMethods.schoolrenderer_setFogDensity(settings.fogDensity);

        Color color = settings.fogColor;
        NativeLibraryMethods.schoolrenderer_setFogColor(color.r, color.g, color.b, color.a);

        bv.a(settings.cardumenColor);

        color = settings.finsColor;
        NativeLibraryMethods.schoolrenderer_setFishFinsColor(color.r, color.g, color.b, color.a);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.zalmedex.peceswallpaper.scene.main.SettingListener#onSettingChanged(com
     * .kya.peceswallpaper.scene.main.PrefKey)
     */
    @Override
    public void onSettingChanged(PrefKey key) {
        AppSettings settings = AppSettings.getInstance();

        switch (key) {
            case POWERSAVER:
                NativeLibraryMethods.schoolrenderer_setFps(settings.fps);
                break;

            case CARDUMENCOLOR:
                // The settings object refreshes its cardumen color before that color is read and
                // passed on.
                settings.refreshCardumen();
                bv.a(settings.cardumenColor);
                break;

            default:
                break;
        }
    }
}

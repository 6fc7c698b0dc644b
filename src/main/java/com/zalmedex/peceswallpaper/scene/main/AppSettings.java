/*
 * Process-wide copy of the wallpaper's settings. The constructor reads every PrefKey through read,
 * which maps each stored preference to public fields and derives the dependent ones: the pan
 * flags, the frame rate and the school colour. update rereads one key and then notifies the
 * registered SettingListeners, and save writes the preference-backed fields back. The scene
 * constants are fixed values that no preference changes. fadePending lives on the shared instance
 * so that other classes can set it and resetFade can clear it.
 */
package com.zalmedex.peceswallpaper.scene.main;

import com.badlogic.gdx.graphics.Color;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

import java.util.ArrayList;
import java.util.List;

/**
 * The running settings, read from the stored preferences. The defaults are the ones the system
 * reset writes, except an unset power saver, which reads as "0" as in PowerSaverClickListener.
 */
public final class AppSettings {
    /**
     * Frame rates of the entries of the preference_device_power_levels array, in its order.
     */
    private static final int[] POWER_LEVEL_FPS = {60, 30, 20};
    private static AppSettings instance = null;

    public boolean baitsEnabled;
    public boolean reflection;
    public boolean floatage;
    public boolean rain;
    public boolean fishSchool;
    public boolean gyroEnabled;
    public boolean pagePanEnabled;
    /**
     * Homescreen page offsets move the camera only while page panning is on.
     */
    public boolean parallaxEnabled;
    public boolean touchPanEnabled;
    /**
     * The one native pan flag, on when either pan setting is.
     */
    public boolean panEnabled;
    public boolean customBgEnabled;
    public boolean customBgLoaded;
    public String selectedTheme;
    public int powerSaver;
    public int fps;
    public float waterDamping;
    public float waterSpeed;
    public int cardumenColorValue;
    public final Color cardumenColor = new Color();
    /**
     * Set while a fade out is running before the scene is reloaded.
     */
    public boolean fadePending;

    // Scene constants that no preference holds.
    public float fogDensity = 0.6f;
    public final Color fogColor = new Color(0.05f, 0.12f, 0.1f, 1.0f);
    public float bottomFogDensity = 0.4f;
    public final Color bottomFogColor = new Color(0.1f, 0.15f, 0.1f, 1.0f);
    public final Color finsColor = new Color(0.9f, 0.9f, 0.85f, 1.0f);
    public int fishCount = 40;
    public float speed = 1.0f;
    public float gravityScale = 0.1f;
    public float plantsSizeScale = 1.0f;

    private final List<SettingListener> listeners = new ArrayList<SettingListener>();

    private AppSettings() {
        // Keys are read in enum order, so PAGEPAN is read before TOUCHPAN while touchPanEnabled is
        // still false; the TOUCHPAN case then recomputes panEnabled with both values.
        for (PrefKey key : PrefKey.values()) {
            read(key);
        }
    }

    public static AppSettings getInstance() {
        if (instance == null) {
            instance = new AppSettings();
        }
        return instance;
    }

    /**
     * Each call looks up Preferences anew. key.toString() is the enum constant's name, which
     * serves as the preference key. KOISET has no case and falls to the default branch.
     */
    private void read(PrefKey key) {
        Preferences prefs = Preferences.getInstance();
        String name = key.toString();
        switch (key) {
            case CARDUMENCOLOR:
                // The default 0xFF2C1A04 is ARGB, so refreshCardumen turns it into red 0x2C/255,
                // green 0x1A/255, blue 0x04/255 and alpha 1.
                cardumenColorValue = prefs.getInt(name, 0xFF2C1A04);
                refreshCardumen();
                break;
            case CUSTOMBGENABLE:
                customBgEnabled = prefs.getBoolean(name, false);
                break;
            case CUSTOMBGLOADED:
                customBgLoaded = prefs.getBoolean(name, false);
                break;
            case CURRENTTHEME:
                selectedTheme = prefs.getString(name, "Muddy");
                break;
            case FEEDKOI:
                baitsEnabled = prefs.getBoolean(name, true);
                break;
            case GYROENABLE:
                gyroEnabled = prefs.getBoolean(name, false);
                break;
            case PAGEPAN:
                pagePanEnabled = prefs.getBoolean(name, false);
                // parallaxEnabled mirrors the page pan setting, and panEnabled is on when either
                // pan setting is: page panning off with touch panning on still gives true.
                parallaxEnabled = pagePanEnabled;
                panEnabled = pagePanEnabled || touchPanEnabled;
                break;
            case TOUCHPAN:
                touchPanEnabled = prefs.getBoolean(name, true);
                panEnabled = pagePanEnabled || touchPanEnabled;
                break;
            case POWERSAVER:
                // The level is stored as a string and indexes POWER_LEVEL_FPS, so "0" gives 60 fps
                // and "2" gives 20. A non-number throws NumberFormatException, and a number
                // outside 0 to 2 throws ArrayIndexOutOfBoundsException.
                powerSaver = Integer.parseInt(prefs.getString(name, "0"));
                fps = POWER_LEVEL_FPS[powerSaver];
                break;
            case RAINYMODE:
                rain = prefs.getBoolean(name, false);
                break;
            case SHOWFLOATAGE:
                floatage = prefs.getBoolean(name, false);
                break;
            case SHOWREFLECTION:
                reflection = prefs.getBoolean(name, true);
                break;
            case SHOWSCHOOL:
                fishSchool = prefs.getBoolean(name, false);
                break;
            case WATERDAMPING:
                waterDamping = prefs.getFloat(name, 0.975f);
                break;
            case WATERSPEED:
                waterSpeed = prefs.getFloat(name, 0.028571429f);
                break;
            default:
                break;
        }
    }

    /**
     * Reads the stored value of key again and tells the listeners.
     */
    public void update(PrefKey key) {
        read(key);
        // Listeners are called on a copy, so one can add or remove listeners from
        // onSettingChanged. They run in registration order, after the field has already been
        // updated.
        for (SettingListener listener : new ArrayList<SettingListener>(listeners)) {
            listener.onSettingChanged(key);
        }
    }

    public void addListener(SettingListener listener) {
        // Registering the same listener twice is ignored, so it is notified once per update.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(SettingListener listener) {
        listeners.remove(listener);
    }

    /**
     * Writes the running values back to the preferences.
     */
    public void save() {
        // Every key that read handles is written back, each with the setter that matches its
        // reader. Derived fields (panEnabled, parallaxEnabled, fps, cardumenColor) are not stored,
        // since read rebuilds them. powerSaver goes back as a string to match getString.
        Preferences prefs = Preferences.getInstance();
        prefs.setInt(PrefKey.CARDUMENCOLOR.toString(), cardumenColorValue);
        prefs.setBoolean(PrefKey.CUSTOMBGENABLE.toString(), customBgEnabled);
        prefs.setBoolean(PrefKey.CUSTOMBGLOADED.toString(), customBgLoaded);
        prefs.setString(PrefKey.CURRENTTHEME.toString(), selectedTheme);
        prefs.setBoolean(PrefKey.FEEDKOI.toString(), baitsEnabled);
        prefs.setBoolean(PrefKey.GYROENABLE.toString(), gyroEnabled);
        prefs.setBoolean(PrefKey.PAGEPAN.toString(), pagePanEnabled);
        prefs.setBoolean(PrefKey.TOUCHPAN.toString(), touchPanEnabled);
        prefs.setString(PrefKey.POWERSAVER.toString(), String.valueOf(powerSaver));
        prefs.setBoolean(PrefKey.RAINYMODE.toString(), rain);
        prefs.setBoolean(PrefKey.SHOWFLOATAGE.toString(), floatage);
        prefs.setBoolean(PrefKey.SHOWREFLECTION.toString(), reflection);
        prefs.setBoolean(PrefKey.SHOWSCHOOL.toString(), fishSchool);
        prefs.setFloat(PrefKey.WATERDAMPING.toString(), waterDamping);
        prefs.setFloat(PrefKey.WATERSPEED.toString(), waterSpeed);
    }

    /**
     * The fade out has finished.
     */
    public void resetFade() {
        fadePending = false;
    }

    /**
     * Turns the stored ARGB school colour into cardumenColor.
     */
    public void refreshCardumen() {
        // Call this after changing cardumenColorValue directly; read already does so for
        // CARDUMENCOLOR. For example, 0xFF0000FF becomes (0, 0, 1, 1).
        Color.argb8888ToColor(cardumenColor, cardumenColorValue);
    }
}

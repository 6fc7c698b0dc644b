package com.zalmedex.peceswallpaper.scene.main;

/**
 * Told by AppSettings.update after the value of key has been read again.
 */
public interface SettingListener {
    void onSettingChanged(PrefKey key);
}

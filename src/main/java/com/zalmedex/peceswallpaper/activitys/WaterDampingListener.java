/*
 * Turns the damping seek bar's progress into a stored WATERDAMPING value and refreshes AppSettings
 * for that key.
 */
package com.zalmedex.peceswallpaper.activitys;

import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.xw.repo.k;

final class WaterDampingListener implements k {
    WaterDampingListener(WaterSettingsListener settingsListener) {
    }

    @Override
    public final void a(int progress) {
        float real;
        real = progress;
        real /= 100.0f;
        real += 9.0f;
        // The stored value is (progress / 100 + 9) / 10. Progress 75 gives 0.975, the default, and
        // progress 0 gives 0.9.
        Preferences.getInstance().setFloat(PrefKey.WATERDAMPING.toString(), real / 10.0f);
        AppSettings.getInstance().update(PrefKey.WATERDAMPING);
    }
}

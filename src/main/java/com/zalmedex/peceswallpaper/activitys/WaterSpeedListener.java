/*
 * Turns the speed seek bar's progress into a stored WATERSPEED value and refreshes AppSettings for
 * that key.
 */
package com.zalmedex.peceswallpaper.activitys;

import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.xw.repo.k;

final class WaterSpeedListener implements k {
    WaterSpeedListener(WaterSettingsListener settingsListener) {
    }

    @Override
    public final void a(int progress) {
        // Speed is (100 - progress) / 2500. Progress 29 gives 71 * 2 / 50 / 100 = 0.0284.
        float realSpeed = 150 - (progress + 50);
        realSpeed = realSpeed * 2.0f / 50.0f / 100.f;
        Preferences.getInstance().setFloat(PrefKey.WATERSPEED.toString(), realSpeed);
        AppSettings.getInstance().update(PrefKey.WATERSPEED);
    }
}

/*
 * Click handler for the school color row in Settings. It feeds a builder chain the picker title,
 * the stored CARDUMENCOLOR value, and OK and reset buttons wired to CardColorPickListener and
 * ColorDefaultClickListener, then shows the result.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.view.View;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

final class CardumenColorListener implements View.OnClickListener {
    final Settings settings;

    CardumenColorListener(Settings settings) {

        this.settings = settings;
    }

    public final void onClick(View v) {
        // Fallback used when no color is stored yet. Settings.onCreate uses the same value for its
        // preview swatch.
        int defaultColor = 0xff2c1a04;
        com.a.a.a.b.a(settings)
                .a(settings.getResources().getString(R.string.wallpaper_choosingtitle))
                .a(Preferences.getInstance().getInt(PrefKey.CARDUMENCOLOR.toString(), defaultColor))
                .b(com.a.a.e.a)
                .c(12)
                .a(settings.getResources().getString(R.string.ok), new CardColorPickListener(this))
                .a(settings.getResources().getString(R.string.reset), new ColorDefaultClickListener(CardumenColorListener.this))
                .a().show();
    }
}

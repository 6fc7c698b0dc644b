/*
 * On click, shows the Settings activity's rewardedAd only when isLoaded reports true; otherwise
 * the click does nothing, and no load is started here.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.view.View;

final class InterstitialShowClickListener implements View.OnClickListener {

    private Settings settings;

    InterstitialShowClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        if (settings.rewardedAd.isLoaded()) {

            settings.rewardedAd.show();

        }

    }

}

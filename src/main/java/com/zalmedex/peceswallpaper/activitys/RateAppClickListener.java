/*
 * Click handler that opens this app's store details page: the package name of the Settings
 * activity's application context is appended to the details address and started from that activity
 * as an ACTION_VIEW intent.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class RateAppClickListener implements View.OnClickListener {

    private Settings settings;

    RateAppClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        // Opens this package's store page, where the app can be rated.
        final String packageName = settings.getApplicationContext().getPackageName();

        final String appPageUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appPageUrl)));
    }

}

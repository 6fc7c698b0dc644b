/*
 * Builds an ACTION_SEND plain-text intent whose subject is the app's label and whose text is the
 * share message plus a store page address made from the package name. It then opens the intent
 * through a chooser titled with the share string.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.Intent;
import android.view.View;

import com.zalmedex.peceswallpaper.R;

final class ShareAppClickListener implements View.OnClickListener {

    private Settings settings;

    ShareAppClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        final int stringId = settings.getApplicationContext().getApplicationInfo().labelRes;
        final String packageName = settings.getApplicationContext().getPackageName();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, settings.getString(stringId));

        final String textToShare = settings.getString(R.string.msg_share);

        // For a package name p, the shared text becomes the share message, one space, then this
        // fixed prefix followed by p.
        final String appPageUrl = "https://play.google.com/store/apps/details?id=" + packageName;

        intent.putExtra(Intent.EXTRA_TEXT, textToShare + " " + appPageUrl);


        settings.startActivity(Intent.createChooser(intent, settings.getString(R.string.share)));
    }

}

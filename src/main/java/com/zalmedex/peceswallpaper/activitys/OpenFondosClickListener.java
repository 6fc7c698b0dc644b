/*
 * Starts FondosActivity from the Settings activity with an explicit intent that carries no extras
 * or flags.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.content.Intent;
import android.view.View;

final class OpenFondosClickListener implements View.OnClickListener {

    private Settings settings;

    OpenFondosClickListener(Settings settings) {

        this.settings = settings;
    }

    @Override
    public final void onClick(View v) {

        settings.startActivity(new Intent(settings, FondosActivity.class));

    }

}

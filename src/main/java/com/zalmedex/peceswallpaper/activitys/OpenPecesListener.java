package com.zalmedex.peceswallpaper.activitys;

import android.content.Intent;
import android.view.View;

/**
 * Listener for the koi customization button on {@link Settings}.
 */
final class OpenPecesListener implements View.OnClickListener {

    private Settings settings;

    /**
     * @param settings the {@code Activity} to open other activities from
     */
    OpenPecesListener(Settings settings) {
        this.settings = settings;
    }

    /**
     * Opens the fish list screen; Settings stays on the back stack.
     */
    public final void onClick(View v) {
        settings.startActivity(new Intent(settings, PecesActivity.class));
    }
}

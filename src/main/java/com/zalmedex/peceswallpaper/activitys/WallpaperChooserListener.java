/*
 * Opens the system live wallpaper chooser from MainActivity's fallback screen, shows a centered
 * hint naming this app, and closes MainActivity.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.zalmedex.peceswallpaper.R;

/**
 * Listener for the 'start wallpaper' button on {@link MainActivity}.
 */
final class WallpaperChooserListener implements View.OnClickListener {


    private MainActivity activity;

    /**
     * @param activity the {@code Activity} to open other activities from
     */
    WallpaperChooserListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        try {
            // If no app handles the chooser, the exception skips the hint and finish, leaving the
            // fallback screen open with no message.
            activity.startActivity(intent);
            // Uses the application context so the toast outlives the activity finished just below.
            Toast toast = Toast.makeText(activity.getApplicationContext(), activity.getResources().getString(R.string.wallpaper_choosing_hint) + " \"" + activity.getResources().getString(R.string.app_name) + "\"", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
            activity.finish();
        } catch (ActivityNotFoundException e) {
        }
    }
}

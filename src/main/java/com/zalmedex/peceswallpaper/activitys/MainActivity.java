/*
 * Entry activity that tries to open the system preview for this app's live wallpaper service, and
 * closes itself if that succeeds. When the preview cannot open, it shows a layout whose button
 * opens the general live wallpaper chooser instead.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Window;
import android.widget.Button;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.WallpaperService;

/**
 * Activity to let the user to select this live wallaper
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        boolean startWallpaperError = false;
        // ACTION_CHANGE_LIVE_WALLPAPER exists only from API 16 on, so older devices go straight to
        // the fallback screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                Intent intent = new Intent();
                intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                // Specify this wallpaper's service component
                intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                        new ComponentName(this, WallpaperService.class));
                // Throws ActivityNotFoundException when no app handles the preview intent, which
                // also routes to the fallback screen.
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startWallpaperError = true;
                Log.e("error", "e: " + e);
            }
        } else {
            startWallpaperError = true;
        }
        if (startWallpaperError) {
            /* 找不到启动Wallpaper的Activity. 显示一个界面. */
            requestWindowFeature(Window.FEATURE_LEFT_ICON);
            // The window feature above must be requested before setContentView, or Android throws.
            setContentView(R.layout.main);

            getWindow().setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.ic_launcher);

            Button selectWallpaper = (Button) findViewById(R.id.selectWallpaperButton);
            selectWallpaper.setOnClickListener(new WallpaperChooserListener(this));
        } else {
            // The preview has started, so this activity has nothing left to show.
            finish();
        }
    }
}

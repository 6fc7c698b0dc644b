/*
 * Live wallpaper service that creates a WallpaperRenderer as the libGDX listener, with touch
 * events enabled for the wallpaper, and passes it to initialize; when the service is destroyed,
 * the listener's dispose runs after the superclass teardown.
 */
package com.zalmedex.peceswallpaper;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.android.AndroidLiveWallpaperService;

public class WallpaperService extends AndroidLiveWallpaperService {
    private ApplicationListener listener;

    @Override
    public void onCreateApplication() {
        super.onCreateApplication();
        AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
        cfg.getTouchEventsForLiveWallpaper = true;
        listener = new WallpaperRenderer(this);
        initialize(listener, cfg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(listener != null) {
            listener.dispose();
        }
    }
}

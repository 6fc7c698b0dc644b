/*
 * Checks the launcher activity's two paths. When the live wallpaper preview can start, the
 * activity opens that preview for this app's WallpaperService and closes. When the preview cannot
 * start, the activity stays on its own screen, whose button tries the system live wallpaper
 * chooser. Robolectric's activity checking makes unresolvable intents fail, which steers the
 * activity onto the second path.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.Window;

import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.TestState;
import com.zalmedex.peceswallpaper.WallpaperService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void setUp() {
        TestState.reset();
    }

    @Test
    public void launcherStartsThePreviewOfThisWallpaperAndCloses() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // By default Robolectric records a started intent without resolving it, so the preview
        // counts as started even though nothing handles it.
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.getAction());
        assertEquals(new ComponentName(activity, WallpaperService.class),
                preview.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutPreviewItShowsItsScreenWhoseButtonOpensTheChooser() {
        Application app = RuntimeEnvironment.getApplication();
        // With checkActivities on, starting an intent that no registered activity resolves throws
        // ActivityNotFoundException, so the preview launch fails here.
        shadowOf(app).checkActivities(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        assertTrue(activity.getWindow().hasFeature(Window.FEATURE_LEFT_ICON));
        View button = activity.findViewById(R.id.selectWallpaperButton);

        // No chooser either: stays open.
        button.performClick();
        assertFalse(activity.isFinishing());
        // No toast either: the message appears only when the chooser really starts.
        assertNull(ShadowToast.getTextOfLatestToast());

        Intent chooser = new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.android.wallpaper.livepicker";
        info.activityInfo.name = "LiveWallpaperActivity";
        // Registering a resolver for the chooser action makes the same click succeed.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(chooser, info);
        button.performClick();
        assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER,
                shadowOf(activity).getNextStartedActivity().getAction());
        // The toast must contain the app name wrapped in double quotes.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("\"" + activity.getString(R.string.app_name) + "\""));
        assertTrue(activity.isFinishing());
    }
}

/*
 * Smoke run of the whole app under Robolectric that prints instead of asserting. After clearing
 * the singletons it starts the launcher and reports the preview intent the launcher fires. It then
 * runs the wallpaper for 60 frames and reports the native frame count, the koi, the background
 * file and the fade progress. Finally it builds the Settings activity and flattens its texts and
 * check boxes into one line. The host is destroyed at the end, so its dispose path also runs.
 */
package com.zalmedex.peceswallpaper;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.WallpaperHost;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.activitys.MainActivity;
import com.zalmedex.peceswallpaper.activitys.Settings;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * README's start command: runs the launcher, the wallpaper it asks for and the wallpaper's
 * settings under Robolectric, and prints one line for what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // Static singletons survive between Robolectric tests, so they are cleared first and the
        // stored defaults are read afresh.
        TestState.reset();
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The launcher's request is read back from the shadow's record of started activities.
        Intent preview = shadowOf(launcher).getNextStartedActivity();
        System.out.println("Launcher: asks for " + preview.getAction() + " of "
                + preview.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT")
                + (launcher.isFinishing() ? ", and closes" : ""));

        WallpaperHost host = WallpaperHost.start(1080, 1920).render(60);
        FileTextureData bg = (FileTextureData) TextureManager.getInstance().getTexture("BG").getTextureData();
        System.out.println("Wallpaper: 1080x1920, " + NativeLibraryMethods.frames + " frames, koi "
                + kois() + ", background " + bg.getFileHandle().path() + ", fade " + NativeLibraryMethods.fadeProgress);

        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        List<String> rows = new ArrayList<String>();
        collect(settings.findViewById(android.R.id.content), rows);
        System.out.println("Settings: " + String.join(" | ", rows));
        host.destroy();
    }

    private static String kois() {
        List<String> kois = new ArrayList<String>();
        // Each koi entry is printed as its first two values, for example KOIA1/1.
        for (Object[] koi : NativeLibraryMethods.kois.values()) {
            kois.add(koi[0] + "/" + koi[1]);
        }
        return kois.toString();
    }

    /** The texts shown, with [x] or [ ] for the check boxes. */
    private static void collect(View view, List<String> out) {
        // CheckBox is tested before TextView because a CheckBox is also a TextView; in the other
        // order it would print its label instead of its state.
        if (view instanceof CheckBox) {
            out.add(((CheckBox) view).isChecked() ? "[x]" : "[ ]");
        } else if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

/*
 * Drives the wallpaper's theme screens under Robolectric against a running wallpaper host,
 * checking that choices made in the activities reach the renderer's "BG" texture. Each test starts
 * from reset state and a host sized 1080 by 1920. It then goes from the Settings screen into
 * either the built-in theme list or the custom image pick-and-crop flow. Finally it renders more
 * frames before reading which file backs the background texture.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.badlogic.gdx.backends.android.WallpaperHost;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.TestState;
import com.zalmedex.peceswallpaper.adapters.WallpaperViewHolder;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FondosActivityTest {
    /**
     * Created anew for each test and destroyed after it, so no host outlives its test.
     */
    private WallpaperHost host;

    @Before
    public void setUp() {
        // The reset runs before the host starts, so the host begins from the reset state.
        TestState.reset();
        host = WallpaperHost.start(1080, 1920).render(5);
    }

    @After
    public void tearDown() {
        host.destroy();
    }

    /**
     * Reads the file behind the renderer's "BG" texture; the cast assumes that texture was loaded
     * from a file and throws a ClassCastException otherwise.
     */
    private static FileHandle background() {
        return ((FileTextureData) TextureManager.getInstance().getTexture("BG").getTextureData()).getFileHandle();
    }

    @Test
    public void themesScreenListsThemesAndATapSwitchesTheWallpaperTheme() {
        // The custom background is switched on beforehand so the theme tap below can be seen
        // turning it off.
        Preferences.getInstance().setBoolean(PrefKey.CUSTOMBGENABLE.toString(), true);
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.themes_bg).performClick();
        Intent open = shadowOf(settings).getNextStartedActivity();
        assertEquals(FondosActivity.class.getName(), open.getComponent().getClassName());

        // Builds the theme activity from the exact intent Settings started, so whatever that
        // intent carries is delivered.
        FondosActivity fondos = Robolectric.buildActivity(FondosActivity.class, open).setup().get();
        RecyclerView list = fondos.findViewById(R.id.recycler_view);
        // The list is measured and laid out at screen size by hand; without a layout pass no view
        // holders are bound and findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        String[] names = {"Muddy pond", "Pebbles", "Sandy bottom", "Lotus"};
        // null: no box shown
        Boolean[] checked = {true, false, false, null};
        WallpaperViewHolder[] rows = new WallpaperViewHolder[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = (WallpaperViewHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], rows[i].nameView.getText().toString());
            assertNotNull(rows[i].previewView.getDrawable());
            // A null entry requires the box to be hidden; otherwise the box must be visible and
            // its checked state must match, so only the first theme starts checked.
            assertEquals(checked[i] != null, rows[i].selectedBox.getVisibility() == View.VISIBLE);
            if (checked[i] != null) {
                assertEquals(checked[i], rows[i].selectedBox.isChecked());
            }
        }
        // Before any tap, the renderer shows the first theme's image even though the custom
        // background flag is set.
        assertEquals("themes/Muddy.png", background().path());

        // Tapping the third row's box ("Sandy bottom") must store the theme key "Sand", clear the
        // custom background flag and close the screen.
        rows[2].selectedBox.performClick();
        assertEquals("Sand", Preferences.getInstance().getString(PrefKey.CURRENTTHEME.toString(), null));
        assertFalse(Preferences.getInstance().getBoolean(PrefKey.CUSTOMBGENABLE.toString(), true));
        assertTrue(fondos.isFinishing());
        // The texture is read only after 60 more frames, which gives the renderer frames in which
        // to pick up the stored theme.
        host.render(60);
        assertEquals("themes/Sand.png", background().path());
    }

    @Test
    public void customBackgroundIsPickedCroppedAndShownByTheWallpaper() throws Exception {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        settings.findViewById(R.id.themes_bg_custom_imagepicker).performClick();
        IntentForResult pick = shadowOf(settings).getNextStartedActivityForResult();
        // The picker must use request code 9162 and the crop request code 6709; the result for the
        // picker, sent back with its own intent, is what starts the crop.
        assertEquals(9162, pick.requestCode);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadowOf(settings).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        IntentForResult crop = shadowOf(settings).getNextStartedActivityForResult();
        // The crop output is a fixed file in the app's files directory; the crop intent must name
        // it as EXTRA_OUTPUT and ask for a 1 by 1 aspect.
        File target = new File(settings.getFilesDir(), "koipond_custom_bg.png");
        assertEquals(6709, crop.requestCode);
        assertEquals(picked, crop.intent.getData());
        assertEquals(Uri.fromFile(target), crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        assertEquals(1, crop.intent.getIntExtra("aspect_x", 0));
        assertEquals(1, crop.intent.getIntExtra("aspect_y", 0));

        // The crop would write the file.
        try (InputStream in = settings.getAssets().open("themes/Sand.png")) {
            Files.copy(in, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        // An OK crop result with no data must mark the custom background as loaded and put a
        // preview into the picker's image view.
        shadowOf(settings).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        assertTrue(Preferences.getInstance().getBoolean(PrefKey.CUSTOMBGLOADED.toString(), false));
        assertNotNull(((ImageView) settings.findViewById(R.id.themes_bg_custom_imagepicker_im)).getDrawable());

        // Ticking the custom background box then switches the wallpaper to that file, compared by
        // absolute path after rendering.
        settings.findViewById(R.id.themes_bg_custom_iab_ch).performClick();
        host.render(60);
        assertEquals(target.getAbsoluteFile(), background().file().getAbsoluteFile());
    }
}

/*
 * Robolectric tests of the Settings activity, each started from TestState.reset() by setUp. Each
 * test builds the activity with setup() and checks one of four things: the check boxes show and
 * store Preferences values, toggles reach NativeLibraryMethods' static flags and AppSettings, the
 * two panning boxes exclude each other, or a rewarded ad refills the bait stock and updates the
 * bait texts. KEYS and boxes() are paired by index.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import cn.refactor.library.SmoothCheckBox;

import com.badlogic.gdx.backends.android.WallpaperHost;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.TestState;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.model.data.BaitStock;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Index i here and in boxes() must name the same setting. A new key needs its box at the same
     * position, or every loop compares the wrong pair.
     */
    private static final PrefKey[] KEYS = {PrefKey.FEEDKOI, PrefKey.SHOWREFLECTION, PrefKey.SHOWFLOATAGE,
            PrefKey.RAINYMODE, PrefKey.SHOWSCHOOL, PrefKey.GYROENABLE, PrefKey.TOUCHPAN,
            PrefKey.CUSTOMBGENABLE, PrefKey.PAGEPAN};

    @Before
    public void setUp() {
        TestState.reset();
    }

    /** The boxes in the order of KEYS. */
    private static SmoothCheckBox[] boxes(Settings s) {
        return new SmoothCheckBox[]{s.koiFeedsCheck, s.reflectionCheck, s.floatageCheck, s.rainCheck,
                s.fishSchoolCheck, s.gsensorCheck, s.manualCameraCheck, s.customBgCheck, s.homescreenCheck};
    }

    /**
     * False is the fallback, so a key that was never written reads as off.
     */
    private static boolean stored(PrefKey key) {
        return Preferences.getInstance().getBoolean(key.toString(), false);
    }

    @Test
    public void opensWithStoredValues() {
        // All on, then all off: each box must follow its own stored value, not a default.
        for (boolean value : new boolean[]{true, false}) {
            // Reset again inside the loop, since setUp runs only once for both passes.
            TestState.reset();
            for (PrefKey key : KEYS) {
                Preferences.getInstance().setBoolean(key.toString(), value);
            }
            // A new activity for each pass, so the boxes show what was loaded at creation and
            // nothing carried over from the last pass.
            SmoothCheckBox[] boxes = boxes(Robolectric.buildActivity(Settings.class).setup().get());
            for (int i = 0; i < KEYS.length; i++) {
                assertEquals(KEYS[i].toString(), value, boxes[i].isChecked());
            }
        }
    }

    @Test
    public void clickingBoxesStoresAndReachesTheWallpaper() {
        // A 1080x1920 host renders one frame before the activity opens. Pan is expected to be on
        // already, matching touch panning being on after a reset.
        WallpaperHost host = WallpaperHost.start(1080, 1920).render(1);
        assertTrue(NativeLibraryMethods.panEnabled);
        Settings s = Robolectric.buildActivity(Settings.class).setup().get();
        SmoothCheckBox[] boxes = boxes(s);
        for (int i = 0; i < KEYS.length; i++) {
            boolean was = boxes[i].isChecked();
            // Each box is clicked once, in KEYS order, and the pan and gyro flags are checked
            // after every click, not only at the end.
            boxes[i].performClick();
            assertEquals(KEYS[i].toString(), !was, boxes[i].isChecked());
            assertEquals(KEYS[i].toString(), !was, stored(KEYS[i]));
            // Touch panning goes off first (no panning at all), page panning comes on last.
            assertEquals(s.manualCameraCheck.isChecked() || s.homescreenCheck.isChecked(),
                    NativeLibraryMethods.panEnabled);
            assertEquals(s.gsensorCheck.isChecked(), NativeLibraryMethods.gyroEnabled);
        }
        // All boxes have now been flipped once. Gyro ends on, so it started off, and bait feeding,
        // the first key, ends off, so it started on.
        assertTrue(NativeLibraryMethods.gyroEnabled);
        assertFalse(AppSettings.getInstance().baitsEnabled);
        // Reflection, floatage, rain and school are read only after 90 more frames, so they may
        // reach the renderer while it draws rather than at the click. Reflection ends off and the
        // other three end on.
        host.render(90);
        assertFalse(NativeLibraryMethods.reflectionEnabled);
        assertTrue(NativeLibraryMethods.floatageEnabled);
        assertTrue(NativeLibraryMethods.rainEnabled);
        assertTrue(NativeLibraryMethods.schoolEnabled);
        host.destroy();
    }

    @Test
    public void pagePanningAndTouchPanningExcludeEachOther() {
        Settings s = Robolectric.buildActivity(Settings.class).setup().get();
        assertTrue(s.manualCameraCheck.isChecked());
        s.homescreenCheck.performClick();
        assertTrue(s.homescreenCheck.isChecked() && stored(PrefKey.PAGEPAN));
        assertFalse(s.manualCameraCheck.isChecked() || stored(PrefKey.TOUCHPAN));
        s.manualCameraCheck.performClick();
        assertTrue(s.manualCameraCheck.isChecked() && stored(PrefKey.TOUCHPAN));
        assertFalse(s.homescreenCheck.isChecked() || stored(PrefKey.PAGEPAN));
    }

    @Test
    public void rewardedAdRefillsBaits() {
        // Three baits are stored under the raw key the summary reads, so the summary shows its
        // text followed by 3.
        Preferences.getInstance().setInt("BAITS_NUM", 3);
        ActivityController<Settings> controller = Robolectric.buildActivity(Settings.class).setup();
        Settings s = controller.get();
        String baits = s.getString(R.string.preference_koi_baits) + " - ";
        String get = baits + s.getString(R.string.preference_koi_baits_get);
        String summary = s.getString(R.string.preference_koi_baits_summary);
        TextView adText = s.findViewById(R.id.bait_load_ad);
        TextView summaryText = s.findViewById(R.id.preference_koi_baits_summary);
        // The rewarded ad reports loaded as soon as it is asked to load, so the button shows the
        // get text right after setup.
        assertEquals(get, adText.getText().toString());
        assertEquals(summary + "3", summaryText.getText().toString());

        // After the reward the next ad is loaded: loading text first, then the "get" text.
        final List<String> texts = new ArrayList<String>();
        adText.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence c, int a, int b, int d) {
            }

            public void onTextChanged(CharSequence c, int a, int b, int d) {
            }

            public void afterTextChanged(Editable e) {
                texts.add(e.toString());
            }
        });
        // The click shows the ad. Its reward leaves the stock at 50 rather than 3 plus the reward
        // amount of 1, and its closing loads the next ad, which gives the loading text and then
        // the get text.
        s.findViewById(R.id.koi_baits_iab).performClick();
        assertEquals(50, BaitStock.getInstance().getCount());
        assertEquals(Arrays.asList(baits + s.getString(R.string.preference_koi_baits_loading), get), texts);
        // The summary is read only after a pause and resume, after which the test expects it to
        // show the new count.
        controller.pause().resume();
        assertEquals(summary + "50", summaryText.getText().toString());
    }
}

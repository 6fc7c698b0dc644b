/*
 * Drives the Settings screen's dialogs and links, checking that each choice lands in stored
 * preferences, in the views on the screen and, where a wallpaper host runs, in static
 * NativeLibraryMethods fields read by the renderer. The tests cover the water sliders with their
 * progress-to-value conversions, the power saver levels and school frame rates, and the school
 * colour picker. They also cover the full system reset with its cancel path, and the share and
 * rate intents. Tests that check renderer fields start a host before opening the activity and
 * render a frame after a change before asserting.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.*;
import android.widget.*;

import com.badlogic.gdx.backends.android.WallpaperHost;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.xw.repo.BubbleSeekBar;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.TestState;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsDialogsTest {
    /**
     * Prefix of the store page address; the app's package name is appended to it in both the share
     * text and the rate link.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final int DAMP = R.id.seekbar_whater_damping, SPEED = R.id.seekbar_whater_speed;
    private Settings activity;

    @Before
    public void setUp() {
        TestState.reset();
    }

    private static Preferences p() {
        return Preferences.getInstance();
    }

    /**
     * Keeps the built activity in the field, because click and all read from it.
     */
    private Settings open() {
        return activity = Robolectric.buildActivity(Settings.class).setup().get();
    }

    /**
     * Clicks a settings row and returns the latest dialog Robolectric saw, which assumes the click
     * showed one.
     */
    private Dialog click(int row) {
        activity.findViewById(row).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Settings shows both framework and support-library alert dialogs, so the button is looked up
     * on whichever type the dialog is; idling afterwards lets posted dismiss and reset work
     * finish.
     */
    private static void press(Dialog d, int which) {
        (d instanceof AlertDialog ? ((AlertDialog) d).getButton(which)
                : ((android.support.v7.app.AlertDialog) d).getButton(which)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static float stored(String key) {
        // -1 marks an absent key, a value neither slider range contains.
        return p().getFloat(key, -1f);
    }

    private static BubbleSeekBar bar(Dialog d, int id) {
        return (BubbleSeekBar) d.findViewById(id);
    }

    private static int color(View v) {
        // Only valid for views whose background is a plain ColorDrawable; otherwise the cast
        // throws.
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    private Map<String, ?> all() {
        // Reads the app's default shared preferences file, named from the package name plus
        // "_preferences", so assertions see every stored key, including keys no test set.
        return activity.getSharedPreferences(activity.getPackageName() + "_preferences", 0).getAll();
    }

    @Test
    public void waterSlidersStoreAndReachTheWaterAndResetStoresDefaults() {
        WallpaperHost host = WallpaperHost.start(1080, 1920).render(1);
        open();
        Dialog d = click(R.id.water_custom);
        // After these calls and one rendered frame, the stored values and the renderer fields must
        // both read the range ends: damping 1.0 and speed 0.04.
        bar(d, DAMP).a(100);
        bar(d, SPEED).a(0);
        host.render(1);
        assertEquals(1.0f, stored("WATERDAMPING"), 1e-6f);
        assertEquals(0.04f, stored("WATERSPEED"), 1e-6f);
        assertEquals(1.0f, NativeLibraryMethods.waterDamping, 1e-6f);
        assertEquals(0.04f, NativeLibraryMethods.waterSpeed, 1e-6f);
        // The negative button restores the defaults, compared with zero tolerance so they must be
        // the exact same floats.
        press(d, Dialog.BUTTON_NEGATIVE);
        host.render(1);
        assertEquals(0.975f, stored("WATERDAMPING"), 0f);
        assertEquals(0.028571429f, stored("WATERSPEED"), 0f);
        assertEquals(0.975f, NativeLibraryMethods.waterDamping, 0f);
        assertEquals(0.028571429f, NativeLibraryMethods.waterSpeed, 0f);
        host.destroy();
    }

    @Test
    public void waterSliderConversions() {
        open();
        Dialog d = click(R.id.water_custom);
        // Defaults show 75 and 29; progress 0..100 stores 0.9..1.0 (damping), 0.04..0 (speed).
        assertEquals(75, bar(d, DAMP).getProgress());
        assertEquals(29, bar(d, SPEED).getProgress());
        bar(d, DAMP).a(0);
        assertEquals(0.9f, stored("WATERDAMPING"), 1e-6f);
        bar(d, SPEED).a(100);
        assertEquals(0f, stored("WATERSPEED"), 0f);
        // Progress 29 stores 0.04 × (1 − 0.29) = 0.0284, which differs from the default
        // 0.028571429 even though both display as 29.
        bar(d, SPEED).a(29);
        assertEquals(0.0284f, stored("WATERSPEED"), 1e-6f);
        // Reopening reads the stored values back: damping 0.9 gives progress 0 and speed 0.0284
        // gives 29.
        d = click(R.id.water_custom);
        assertEquals(0, bar(d, DAMP).getProgress());
        assertEquals(29, bar(d, SPEED).getProgress());
    }

    @Test
    public void powerSaverChoiceStoresClosesAndSetsSchoolFps() {
        WallpaperHost host = WallpaperHost.start(1080, 1920).render(1);
        open();
        // Nothing stored: the dialog checks the level the school runs at.
        Dialog d = click(R.id.device_power);
        ListView list = ((android.support.v7.app.AlertDialog) d).getListView();
        assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.preference_device_power_levels)),
                Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1), list.getAdapter().getItem(2)));
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals(60, NativeLibraryMethods.schoolFps);
        // Picking position 2 lowers the school to 20 fps at once.
        list.performItemClick(null, 2, 2);
        assertEquals(20, NativeLibraryMethods.schoolFps);
        d = click(R.id.device_power);
        list = ((android.support.v7.app.AlertDialog) d).getListView();
        // The reopened dialog checks the level stored by the last pick.
        assertEquals(2, list.getCheckedItemPosition());
        // Position 0 stores the string "0", dismisses the dialog and restores 60 fps; across this
        // test, positions 0, 1 and 2 give 60, 30 and 20 fps.
        list.performItemClick(null, 0, 0);
        assertEquals("0", p().getString("POWERSAVER", null));
        assertFalse(d.isShowing());
        assertEquals(60, NativeLibraryMethods.schoolFps);
        // After a system reset they agree as well.
        press(click(R.id.system_reset), Dialog.BUTTON_POSITIVE);
        list = ((android.support.v7.app.AlertDialog) click(R.id.device_power)).getListView();
        // The reset default "1" is checked at position 1 and runs the school at 30 fps.
        assertEquals(1, list.getCheckedItemPosition());
        assertEquals(30, NativeLibraryMethods.schoolFps);
        host.destroy();
    }

    @Test
    public void schoolColourPickStoresShowsAndReachesRendererAndResetStoresDefault() {
        // A non-default colour is stored before the host starts, so both the dialog and the
        // renderer start from it.
        p().setInt("CARDUMENCOLOR", 0xFF112233);
        WallpaperHost host = WallpaperHost.start(1080, 1920).render(1);
        open();
        AlertDialog d = (AlertDialog) click(R.id.cardumen_color);
        ViewGroup root = (ViewGroup) shadowOf(d).getView();
        // The dialog's first child previews the current colour, and its second child holds the
        // swatches, of which the fourth is picked.
        assertEquals(0xFF112233, color(root.getChildAt(0)));
        View swatch = ((ViewGroup) root.getChildAt(1)).getChildAt(3);
        int pick = color(swatch);
        swatch.performClick();
        press(d, Dialog.BUTTON_POSITIVE);
        assertEquals(pick, p().getInt("CARDUMENCOLOR", 0));
        assertEquals(pick, color(activity.cardumenColorImage));
        // The renderer gets the colour as RGBA floats in 0..1 with alpha 1, each channel divided
        // by 255, so a channel of 0x33 (51) becomes 0.2.
        assertArrayEquals(new float[]{Color.red(pick) / 255f, Color.green(pick) / 255f, Color.blue(pick) / 255f, 1f},
                NativeLibraryMethods.schoolColor, 1e-6f);
        // The negative button resets to the default colour 0xFF2C1A04 and updates the preview view
        // too.
        press(click(R.id.cardumen_color), Dialog.BUTTON_NEGATIVE);
        assertEquals(0xFF2C1A04, p().getInt("CARDUMENCOLOR", 0));
        assertEquals(0xFF2C1A04, color(activity.cardumenColorImage));
        host.destroy();
    }

    @Test
    public void systemResetCancelChangesNothingAndConfirmRestoresDefaults() throws Exception {
        Map<String, Object> defaults = new HashMap<>();
        // Every flag is set to the opposite of its reset default, so a reset that skips any key
        // fails the map comparison.
        for (String k : "CUSTOMBGENABLE CUSTOMBGLOADED SHOWFLOATAGE RAINYMODE SHOWSCHOOL GYROENABLE PAGEPAN".split(" ")) {
            p().setBoolean(k, true);
            defaults.put(k, false);
        }
        for (String k : "FEEDKOI SHOWREFLECTION TOUCHPAN".split(" ")) {
            p().setBoolean(k, false);
            defaults.put(k, true);
        }
        p().setString("CURRENTTHEME", "Sand");
        p().setString("POWERSAVER", "0");
        p().setFloat("WATERDAMPING", 0.9f);
        p().setFloat("WATERSPEED", 0.01f);
        p().setInt("CARDUMENCOLOR", Color.BLUE);
        List<?> kois = KoiSession.getInstance().getRepository().getKois();
        // Removing one of the four default koi leaves three, and the cancel path must keep it that
        // way.
        KoiSession.getInstance().getRepository().removeKoi((Koi) kois.get(0));
        // An empty custom background file is created so the reset can be seen deleting it.
        open().openFileOutput("koipond_custom_bg.png", 0).close();
        File bg = new File(activity.getFilesDir(), "koipond_custom_bg.png");
        ViewGroup content = activity.findViewById(android.R.id.content);
        // A copy is taken so later writes cannot change the snapshot the cancel check compares
        // against.
        Map<String, ?> before = new HashMap<>(all());

        press(click(R.id.system_reset), Dialog.BUTTON_NEGATIVE);
        assertEquals(before, all());
        assertEquals(3, kois.size());
        assertTrue(bg.exists());
        assertNull(content.findViewById(R.id.snackbar_text));

        press(click(R.id.system_reset), Dialog.BUTTON_POSITIVE);
        defaults.put("CURRENTTHEME", "Muddy");
        defaults.put("POWERSAVER", "1");
        defaults.put("WATERDAMPING", 0.975f);
        defaults.put("WATERSPEED", 0.028571429f);
        defaults.put("CARDUMENCOLOR", 0xFF2C1A04);
        // Comparing whole maps means the reset must leave exactly these keys and values, with no
        // extra keys.
        assertEquals(defaults, all());
        int[] boxes = {R.id.themes_bg_custom_iab_ch, R.id.koi_feeds_ch, R.id.environment_reflection_ch,
                R.id.environment_floatage_ch, R.id.environment_rain_ch, R.id.environment_fish_school_iab_ch,
                R.id.camera_homescreen_ch, R.id.camera_manual_ch, R.id.device_gsensor_iab_ch};
        boolean[] checked = new boolean[boxes.length];
        for (int i = 0; i < boxes.length; i++) {
            checked[i] = ((CheckBox) activity.findViewById(boxes[i])).isChecked();
        }
        // The on-screen boxes must follow the reset too; only the second, third and eighth end up
        // checked.
        assertArrayEquals(new boolean[]{false, true, true, false, false, false, false, true, false}, checked);
        // Disposing the session makes the next getInstance load the koi again, and the reset must
        // have restored four.
        KoiSession.getInstance().dispose();
        assertEquals(4, KoiSession.getInstance().getRepository().getKois().size());
        assertFalse(bg.exists());
        // Success is reported by a snackbar whose text view sits in a parent with a green
        // background.
        assertEquals(Color.GREEN, color((View) content.findViewById(R.id.snackbar_text).getParent()));
    }

    @Test
    public void shareOpensChooserOfTextSend() {
        open().findViewById(R.id.social_share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The send intent travels inside the chooser as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The share text is msg_share, one space, then the store prefix followed by the package
        // name.
        assertEquals(activity.getString(R.string.msg_share) + " " + STORE + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensStorePage() {
        open().findViewById(R.id.social_rate).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(STORE + activity.getPackageName(), view.getDataString());
    }
}

/*
 * Behaviour tests of the running wallpaper. WallpaperHost drives the real service and renderer,
 * and the assertions read what reached the native calls, as recorded in NativeLibraryMethods,
 * along with the stored preferences, textures and notifications. Every test starts from cleared
 * singletons. Settings change through set, so the listeners react as they would to an edit.
 */
package com.zalmedex.peceswallpaper;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.WallpaperHost;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.activitys.Settings;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;
import com.zalmedex.peceswallpaper.model.data.BaitStock;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    private Preferences prefs;

    @Before
    public void setUp() {
        // Clears the singletons and the recorded native state, because Robolectric keeps static
        // fields between tests; prefs is then the fresh Preferences instance.
        TestState.reset();
        prefs = Preferences.getInstance();
    }

    private void set(PrefKey key, Object value) {
        // The boxed type picks the setter, so a float must be passed as 0.95f rather than 0.95;
        // any other type is cast to String, which fails for a Long, for example.
        if (value instanceof Boolean) prefs.setBoolean(key.toString(), (Boolean) value);
        else if (value instanceof Float) prefs.setFloat(key.toString(), (Float) value);
        else if (value instanceof Integer) prefs.setInt(key.toString(), (Integer) value);
        else prefs.setString(key.toString(), (String) value);
        // Writing the preference alone leaves AppSettings unchanged; update rereads the key and
        // notifies the listeners.
        AppSettings.getInstance().update(key);
    }

    private static String background() {
        return ((FileTextureData) TextureManager.getInstance().getTexture("BG").getTextureData()).getFileHandle().name();
    }

    @Test
    public void rendersThePondAndTakesSettingsWhileRunning() {
        WallpaperHost host = WallpaperHost.start(1080, 1920).render(2);
        // After two frames, four koi are recorded, and entry 1 is KOIA1 with the value 1.
        assertEquals(4, NativeLibraryMethods.kois.size());
        assertArrayEquals(new Object[]{"KOIA1", 1}, NativeLibraryMethods.kois.get(1));
        assertEquals(1f, NativeLibraryMethods.plantsSizeScale, 0f);
        assertEquals(AppSettings.getInstance().bottomFogDensity, NativeLibraryMethods.bottomFogDensity, 0f);
        assertEquals(AppSettings.getInstance().fogDensity, NativeLibraryMethods.schoolFogDensity, 0f);
        // The default school colour 0xFF2C1A04 gives red 0x2C/255. The default power saver "0"
        // gives 60 fps. Touch panning defaults to on, so the pan flag is on.
        assertEquals(0x2C / 255f, NativeLibraryMethods.schoolColor[0], 1e-6f);
        assertEquals(60, NativeLibraryMethods.schoolFps);
        assertTrue(NativeLibraryMethods.panEnabled);
        assertEquals(2, NativeLibraryMethods.frames);
        assertEquals("Muddy.png", background());

        host.accelerometer(1f, 9f, 0f);
        host.render(1);
        // Gyro is off by default, so the accelerometer reading leaves gravity at zero.
        assertArrayEquals(new float[]{0, 0, 0}, NativeLibraryMethods.gravity, 0f);
        set(PrefKey.GYROENABLE, true);
        host.render(1);
        assertTrue(NativeLibraryMethods.gyroEnabled);
        // With gyro on, the reading (1, 9, 0) arrives scaled by a tenth, as (0.1, 0.9, 0).
        assertArrayEquals(new float[]{0.1f, 0.9f, 0}, NativeLibraryMethods.gravity, 1e-6f);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        host.render(1);
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_0);
        host.render(1);
        // Turning the display to 90 degrees and back must leave the same gravity as before the
        // turn.
        assertArrayEquals("turned and back", new float[]{0.1f, 0.9f, 0}, NativeLibraryMethods.gravity, 1e-6f);

        set(PrefKey.TOUCHPAN, false);
        // With both pan settings off the pan flag goes off, and page panning alone turns it back
        // on.
        assertFalse(NativeLibraryMethods.panEnabled);
        set(PrefKey.PAGEPAN, true);
        assertTrue(NativeLibraryMethods.panEnabled);
        set(PrefKey.POWERSAVER, "2");
        set(PrefKey.CARDUMENCOLOR, 0xFF0000FF);
        set(PrefKey.WATERDAMPING, 0.95f);
        set(PrefKey.WATERSPEED, 0.02f);
        set(PrefKey.RAINYMODE, true);
        set(PrefKey.SHOWREFLECTION, false);
        set(PrefKey.SHOWFLOATAGE, true);
        set(PrefKey.SHOWSCHOOL, true);
        set(PrefKey.CURRENTTHEME, "Sand");
        // Ninety frames give the fade out, started by the theme and scene switches, time to
        // finish; the textures then reload and the fade in completes, which shows as fadeProgress
        // 1.
        host.render(90);
        // Power saver "2" gives 20 fps, and 0xFF0000FF becomes the colour (0, 0, 1, 1).
        assertEquals(20, NativeLibraryMethods.schoolFps);
        assertArrayEquals(new float[]{0, 0, 1, 1}, NativeLibraryMethods.schoolColor, 0f);
        assertEquals(0.95f, NativeLibraryMethods.waterDamping, 0f);
        assertEquals(0.02f, NativeLibraryMethods.waterSpeed, 0f);
        assertTrue(NativeLibraryMethods.rainEnabled);
        assertFalse(NativeLibraryMethods.reflectionEnabled);
        assertTrue(NativeLibraryMethods.floatageEnabled);
        assertTrue(NativeLibraryMethods.schoolEnabled);
        assertEquals("Sand.png", background());
        assertEquals(1f, NativeLibraryMethods.fadeProgress, 0f);
    }

    @Test
    public void doubleTapDropsABaitAndUsesOne() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        // Two taps about 14 px apart form a double tap, and the bait lands at the second tap's
        // point.
        host.tap(300, 400).tap(310, 410);
        assertEquals(1, NativeLibraryMethods.baits.size());
        assertArrayEquals(new int[]{310, 410}, NativeLibraryMethods.baits.get(0));
        // One bait is used, so the stock drops to 49 both in memory and in the BAITS_NUM
        // preference.
        assertEquals(49, BaitStock.getInstance().getCount());
        assertEquals(49, prefs.getInt("BAITS_NUM", 0));
    }

    @Test
    public void doubleTapRule() throws InterruptedException {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        // Taps 60 px apart in y do not count as a double tap.
        host.tap(100, 100).tap(100, 160);
        assertEquals("50 px apart", 0, NativeLibraryMethods.baits.size());
        // This tap pairs with the previous one at the same point, while a third tap right after
        // does not start a new pair.
        host.tap(100, 160);
        assertEquals(1, NativeLibraryMethods.baits.size());
        host.tap(100, 160);
        assertEquals("third tap of a chain", 1, NativeLibraryMethods.baits.size());
        // After waiting just over a second the next tap stands alone, so no bait falls.
        Thread.sleep(1050);
        host.tap(100, 160);
        assertEquals("a second later", 1, NativeLibraryMethods.baits.size());
        set(PrefKey.FEEDKOI, false);
        // This tap would pair with the previous one, but with feeding off nothing drops.
        host.tap(100, 160);
        assertEquals("feeding off", 1, NativeLibraryMethods.baits.size());
    }

    @Test
    public void noBaitsLeftPostsANotificationAtMostOnceIn10Hours() {
        NotificationManager system = (NotificationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        ShadowNotificationManager manager = shadowOf(system);
        // With no baits left, the last notification is set 9 h 59 min back: 36000000 ms is 10
        // hours, and 60000 ms is one minute.
        prefs.setInt("BAITS_NUM", 0);
        prefs.setString("NOBAITS_NOTIFY_TIMESTAMP", String.valueOf(System.currentTimeMillis() - 36000000L + 60000));
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        host.tap(100, 100).tap(100, 100);
        assertEquals("9 h 59 min after the last", 0, manager.size());

        TestState.reset();
        prefs = Preferences.getInstance();
        // Restarts with the timestamp exactly 10 hours back, which lies outside the window.
        prefs.setString("NOBAITS_NOTIFY_TIMESTAMP", String.valueOf(System.currentTimeMillis() - 36000000L));
        host = WallpaperHost.start(1080, 1920);
        host.tap(100, 100).tap(100, 100);
        assertEquals(0, NativeLibraryMethods.baits.size());
        // The notification with id 1 carries the gifts title and text, and its intent opens
        // Settings.
        Notification notification = manager.getNotification(1);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getString(R.string.gifts_notification_title), shadowOf(notification).getContentTitle());
        assertEquals(context.getString(R.string.gifts_notification_earnbaits), shadowOf(notification).getContentText());
        assertEquals(Settings.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        system.cancelAll();
        // After cancelling, further double taps post nothing, because the 10 hour window now
        // counts from the notification just posted.
        host.tap(100, 100).tap(100, 100).tap(100, 100).tap(100, 100);
        assertEquals("again at once", 0, manager.size());
    }

    @Test
    public void cameraFollowsTouchesAndPagesWhilePagePanningIsOn() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        // Press, move and release are recorded as pointer 0's state and as the last touch (x, y,
        // pointer).
        host.touch(MotionEvent.ACTION_DOWN, 200, 300);
        assertTrue(NativeLibraryMethods.pointerDown[0]);
        host.touch(MotionEvent.ACTION_MOVE, 250, 320);
        assertArrayEquals(new int[]{250, 320, 0}, NativeLibraryMethods.lastTouch);
        host.touch(MotionEvent.ACTION_UP, 250, 320);
        assertFalse(NativeLibraryMethods.pointerDown[0]);

        host.offsets(0.75f, 0f);
        // With page panning off, page offsets leave the camera in the middle, at 0.5; with it on,
        // offset 0.75 moves it to 0.75.
        assertEquals("page panning off", 0.5f, NativeLibraryMethods.cameraX, 0f);
        set(PrefKey.PAGEPAN, true);
        host.offsets(0.75f, 0f);
        assertEquals(0.75f, NativeLibraryMethods.cameraX, 0f);
        set(PrefKey.PAGEPAN, false);
        // Turning page panning off makes Parallax.reset send the camera back to 0.5 at once,
        // before any frame.
        assertEquals("back to the middle", 0.5f, NativeLibraryMethods.cameraX, 0f);

        // Clearing the recorded flag by hand shows that a preview state change sends the pan flag
        // again.
        NativeLibraryMethods.panEnabled = false;
        host.previewState(true);
        assertTrue(NativeLibraryMethods.panEnabled);
    }

    @Test
    public void resizeRebuildsResumeReloadsAndDisposeSaves() {
        WallpaperHost host = WallpaperHost.start(1080, 1920);
        Object scene = Gdx.input.getInputProcessor();
        // A resize to the same size keeps the scene as the input processor. A new size builds a
        // new scene, so the koi renderer has been initialized twice.
        host.resize(1080, 1920);
        assertEquals(scene, Gdx.input.getInputProcessor());
        host.resize(1920, 1080);
        assertNotSame(scene, Gdx.input.getInputProcessor());
        assertEquals(2, (int) NativeLibraryMethods.inits.get("koi3drenderer"));

        Texture before = TextureManager.getInstance().getTexture("BG");
        host.pause();
        host.resume();
        assertNotSame(before, TextureManager.getInstance().getTexture("BG"));
        assertEquals(1, NativeLibraryMethods.fadeDirection);

        // Set in memory only; finding it in the preferences after destroy shows that dispose saved
        // the settings.
        AppSettings.getInstance().gyroEnabled = true;
        host.destroy();
        assertTrue(prefs.getBoolean(PrefKey.GYROENABLE.toString(), false));
        assertNotSame(before, TextureManager.getInstance());
    }
}

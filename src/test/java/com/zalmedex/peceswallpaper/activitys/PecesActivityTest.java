/*
 * Exercises the koi list screen: listing the four default koi, adding one through the picker
 * dialog, editing one and deleting one behind a confirmation. Each change is checked in three
 * places: the rows shown, the static kois map in NativeLibraryMethods keyed by koi id, and the
 * repository as a freshly loaded session reads it. The helpers lay out recycler views by hand,
 * flush fragment transactions and idle the main looper. This lets clicks, dialogs and posted work
 * settle before anything is read.
 */
package com.zalmedex.peceswallpaper.activitys;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.badlogic.gdx.backends.android.WallpaperHost;
import com.zalmedex.peceswallpaper.R;
import com.zalmedex.peceswallpaper.TestState;
import com.zalmedex.peceswallpaper.model.data.KoiIdPool;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static com.jct.miP.mNyrQNd.natives.NativeLibraryMethods.kois;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PecesActivityTest {
    private PecesActivity activity;

    @Before
    public void setUp() {
        TestState.reset();
    }

    /**
     * Only the tests that read the kois map start a wallpaper host first, rendering one frame; the
     * plain listing test runs without one.
     */
    private void open(boolean wallpaper) {
        if (wallpaper) {
            WallpaperHost.start(1080, 1920).render(1);
        }
        activity = Robolectric.buildActivity(PecesActivity.class).setup().get();
    }

    /**
     * Lays the recycler out at screen size before the lookup, because a list that was never laid
     * out has no bound holders and the lookup returns null; laying out again also picks up adapter
     * changes.
     */
    private static View row(View recycler, int i) {
        RecyclerView rv = (RecyclerView) recycler;
        rv.measure(makeMeasureSpec(1080, EXACTLY), makeMeasureSpec(1920, EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private View list(int i) {
        return row(activity.findViewById(R.id.recycler_view), i);
    }

    /** Image resource and size label of the list's row i. */
    private String shown(int i) {
        View v = list(i);
        // The image is identified by the resource id its drawable was created from, so a row reads
        // like the koi1 id, a space and "Medium".
        int image = shadowOf(((ImageView) v.findViewById(R.id.koiPreviewImage)).getDrawable()).getCreatedFromResId();
        return image + " " + ((TextView) v.findViewById(R.id.koiSize)).getText();
    }

    private int count() {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount();
    }

    private View dialog(String tag) {
        // Pending transactions run first because the dialog fragment shown by a click is only
        // added on a later transaction pass, and findFragmentByTag returns null before that.
        activity.getFragmentManager().executePendingTransactions();
        return ((DialogFragment) activity.getFragmentManager().findFragmentByTag(tag)).getView();
    }

    private static boolean checked(View dialog, int id) {
        return ((CheckBox) dialog.findViewById(id)).isChecked();
    }

    private static void tap(View v) {
        v.performClick();
        // Idling runs work posted to the main thread by the click, such as list refreshes, before
        // the test reads state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View dialog, int id) {
        tap(dialog.findViewById(id));
    }

    /** The stored koi, as a fresh session loads them. */
    private static String stored() {
        // Disposing the session and resetting the id pool makes the next session read the
        // repository back, so the string shows what was persisted rather than what is in memory.
        KoiSession.getInstance().dispose();
        KoiIdPool.getInstance().reset();
        return KoiSession.getInstance().getRepository().getKois().toString();
    }

    @Test
    public void listsTheDefaultKoi() {
        open(false);
        assertEquals(4, count());
        // Rows 0 and 3 show the first and last default koi, both Medium.
        assertEquals(R.drawable.koi1 + " Medium", shown(0));
        assertEquals(R.drawable.kya1 + " Medium", shown(3));
    }

    @Test
    public void addsAKoi() {
        open(true);
        activity.findViewById(R.id.addButton).performClick();
        // The add dialog is found under the tag "dialog"; cancelling must leave the list at four.
        click(dialog("dialog"), R.id.cancelButton);
        assertEquals(4, count());

        activity.findViewById(R.id.addButton).performClick();
        View d = dialog("dialog");
        View images = d.findViewById(R.id.recycler_view);
        // The picker offers 25 images, with the first image and the Medium size preselected.
        assertEquals(25, ((RecyclerView) images).getAdapter().getItemCount());
        assertTrue(checked(row(images, 0), R.id.pez_ch));
        assertTrue(checked(d, R.id.normal));
        View third = row(images, 2), fourth = row(images, 3);
        third.performClick();
        // Before the list's next layout pass the fourth row has no position: its tap is dropped.
        fourth.performClick();
        assertFalse(checked(row(images, 0), R.id.pez_ch));
        assertTrue(checked(row(images, 2), R.id.pez_ch));
        ((CheckBox) d.findViewById(R.id.grande)).setChecked(true);
        assertFalse(checked(d, R.id.normal) || checked(d, R.id.pequeno));
        click(d, R.id.confirmButton);

        assertEquals(5, count());
        assertEquals(R.drawable.koi3 + " Big", shown(4));
        // The native entry for the new id 5 pairs a type with a size number: image index 2 shows
        // koi3 and stores KOIB3, and Big gives 2.
        assertEquals("[KOIB3, 2]", Arrays.toString(kois.get(5)));
        // Stored entries read id|type|size|0, and the new koi gets id 5, one past the four
        // defaults.
        assertEquals("[1|KOIA1|MEDIUM|0, 2|KOIB4|MEDIUM|0, 3|KOIB3|MEDIUM|0, 4|KOIA8|MEDIUM|0, 5|KOIB3|BIG|0]", stored());
    }

    @Test
    public void editsAKoi() {
        open(true);
        View second = list(1);
        second.performClick();
        // The edit dialog is registered under an empty tag, unlike the add dialog.
        View d = dialog("");
        row(d.findViewById(R.id.recycler_view), 4).performClick();
        ((CheckBox) d.findViewById(R.id.pequeno)).setChecked(true);
        d.findViewById(R.id.confirmButton).performClick();
        // The row is tapped once the list is refreshed and before its next layout pass.
        while (!second.getParent().isLayoutRequested()) shadowOf(Looper.getMainLooper()).runOneTask();
        tap(second);

        assertEquals(4, count());
        assertEquals(R.drawable.koi5 + " Small", shown(1));
        // Image index 4 shows koi5 and maps to KOIB6, Small is stored as 0, and the koi keeps its
        // id 2 and its place in the list.
        assertEquals("[KOIB6, 0]", Arrays.toString(kois.get(2)));
        assertEquals("[1|KOIA1|MEDIUM|0, 2|KOIB6|SMALL|0, 3|KOIB3|MEDIUM|0, 4|KOIA8|MEDIUM|0]", stored());
    }

    @Test
    public void removesAKoiOnConfirm() {
        open(true);
        list(0).findViewById(R.id.koiDeletion).performClick();
        // Cancelling the confirmation must leave all four rows.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_NEGATIVE));
        assertEquals(4, count());

        list(0).findViewById(R.id.koiDeletion).performClick();
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_POSITIVE));
        assertEquals(3, count());
        assertEquals(R.drawable.koi2 + " Medium", shown(0));
        // Deleting row 0 removes id 1 from the native map, and the remaining ids keep their
        // numbers.
        assertEquals("[2, 3, 4]", kois.keySet().toString());
        assertEquals("[2|KOIB4|MEDIUM|0, 3|KOIB3|MEDIUM|0, 4|KOIA8|MEDIUM|0]", stored());
    }
}

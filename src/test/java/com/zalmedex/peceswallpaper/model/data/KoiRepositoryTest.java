/*
 * Checks that KoiSession's repository, on loading, repairs stored koi entries of the form
 * id|kind|size|n.
 */
package com.zalmedex.peceswallpaper.model.data;

import com.zalmedex.peceswallpaper.TestState;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedHashSet;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class KoiRepositoryTest {
    /** Unknown name -> KOIB7, unknown size -> BIG, a taken id -> the lowest free id. */
    @Test
    public void loadsStoredKoi() {
        TestState.reset();
        Preferences.getInstance().setStringSet(PrefKey.KOISET.toString(), new LinkedHashSet(Arrays.asList(
                "2|NOPE|SMALL|0", "4|KOIB4|HUGE|7", "2|KOIA6|MEDIUM|3")));

        // In the LinkedHashSet's order, NOPE becomes KOIB7 and HUGE becomes BIG. The second entry
        // with id 2 becomes 1, the lowest id not yet taken.
        assertEquals("[2|KOIB7|SMALL|0, 4|KOIB4|BIG|7, 1|KOIA6|MEDIUM|3]",
                KoiSession.getInstance().getRepository().getKois().toString());
    }
}

package android.support.v4.a;

import com.badlogic.gdx.graphics.Color;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;

/*
 * Stand-in for a helper class of the original build that no served library holds: it keeps two
 * values (a size or a fish count and speed) and hands the school colour to the native renderer.
 */
public final class bv {
    public final float x;
    public final float y;

    public bv(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static void a(Color color) {
        NativeLibraryMethods.schoolrenderer_setSchoolColor(color.r, color.g, color.b, color.a);
    }
}

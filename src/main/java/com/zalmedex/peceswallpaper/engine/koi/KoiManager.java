/*
 * Registers each koi from the session repository with the native 3D koi renderer, and pushes later
 * changes through updateKoi. Both calls send the koi's id, its name and the size index from
 * toNativeSize.
 */
package com.zalmedex.peceswallpaper.engine.koi;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.renderers.Koi3DRenderer;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSize;
import com.zalmedex.peceswallpaper.model.data.KoiSession;

public final class KoiManager {
    /**
     * Field initializers run before the constructor body, so the native koi renderer is set up
     * before the first addKoi call.
     */
    private Koi3DRenderer koiRenderer = new Koi3DRenderer();

    public KoiManager() {
        for (Koi koi : KoiSession.getInstance().getRepository().getKois()) {
            addKoi(koi);
        }
    }

    // Maps a koi size to the size index expected by the native renderer.
    private static int toNativeSize(KoiSize koiSize) {
        switch (koiSize) {
            case SMALL:
                return 0;
            case BIG:
                return 2;
            default:
                return 1;
        }
    }

    public final void addKoi(Koi koi) {
        NativeLibraryMethods.koi3drenderer_addKoi(koi.getId(), koi.name, toNativeSize(koi.size));
    }

    public final void updateKoi(Koi koi) {
        NativeLibraryMethods.koi3drenderer_updateKoi(koi.getId(), koi.name, toNativeSize(koi.size));
    }
}

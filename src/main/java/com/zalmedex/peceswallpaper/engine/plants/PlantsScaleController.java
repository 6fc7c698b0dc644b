/*
 * Sets up the native plants renderer, then sends it the plants size scale from AppSettings;
 * applyPlantsSize rereads the setting on each call, so calling it again pushes a changed value.
 */
package com.zalmedex.peceswallpaper.engine.plants;

import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.renderers.PlantsRenderer;
import com.zalmedex.peceswallpaper.scene.main.AppSettings;

public final class PlantsScaleController {
    private PlantsRenderer plantsRenderer;

    public PlantsScaleController() {
        this.plantsRenderer = new PlantsRenderer();
        applyPlantsSize();
    }

    public final void applyPlantsSize() {
        NativeLibraryMethods.plantsrenderer_setPlantsSizeScale(AppSettings.getInstance().plantsSizeScale);
    }
}

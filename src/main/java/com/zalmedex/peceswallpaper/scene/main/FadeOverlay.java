/*
 * Creates and holds a single FadeRenderer for the lifetime of the overlay.
 */
package com.zalmedex.peceswallpaper.scene.main;

import com.zalmedex.peceswallpaper.engine.renderers.FadeRenderer;

public final class FadeOverlay {
	private FadeRenderer fadeRenderer;

	public FadeOverlay() {
		fadeRenderer = new FadeRenderer();
	}
}

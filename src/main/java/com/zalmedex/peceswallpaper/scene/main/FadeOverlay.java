package com.zalmedex.peceswallpaper.scene.main;

import com.zalmedex.peceswallpaper.engine.renderers.FadeRenderer;

public final class FadeOverlay {
	private FadeRenderer aquarium;

	public FadeOverlay() {
		// Only constructs the fade renderer; the fade itself is driven through native calls from
		// MainRenderer.
		aquarium = new FadeRenderer();
	}
}

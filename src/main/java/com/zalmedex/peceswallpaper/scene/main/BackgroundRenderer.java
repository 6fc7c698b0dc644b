package com.zalmedex.peceswallpaper.scene.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.engine.renderers.BottomRenderer;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;

public final class BackgroundRenderer {
	private BottomRenderer bottomRenderer;

	private Texture texture;

	public BackgroundRenderer() {
		bottomRenderer = new BottomRenderer();
		applySettings();
	}

	public void applySettings() {
		AppSettings settings = AppSettings.getInstance();

		// The texture is fetched again on every call because this also runs after textures reload,
		// through MainRenderer.onComplete.
		texture = TextureManager.getInstance().getTexture("BG");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		float density = 0.0f;
		float r = 0.0f, g = 0.0f, b = 0.0f, a = 0.0f;

		density = settings.bottomFogDensity;
		// bottomFogDensity is passed through unchanged.
		NativeLibraryMethods.bottomrenderer_setFogDensityAtBottomNeg(density);

		Color fogColor = settings.bottomFogColor;
		r = fogColor.r;
		g = fogColor.g;
		b = fogColor.b;
		a = fogColor.a;
		NativeLibraryMethods.bottomrenderer_setFogColorAtBottom(r, g, b, a);

	}
}

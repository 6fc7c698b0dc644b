/*
 * Fetches the background texture and pushes the bottom fog density and fog color from AppSettings
 * into the native bottom renderer. This happens at construction and again on each applySettings
 * call.
 */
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

		// The texture is looked up by the "BG" key on every call, and linear filtering is set on
		// it. MainRenderer calls this again when textures finish loading.
		texture = TextureManager.getInstance().getTexture("BG");
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		NativeLibraryMethods.bottomrenderer_setFogDensityAtBottomNeg(settings.bottomFogDensity);

		Color fogColor = settings.bottomFogColor;
		NativeLibraryMethods.bottomrenderer_setFogColorAtBottom(fogColor.r, fogColor.g, fogColor.b, fogColor.a);

	}
}

/*
 * Holds a tilt vector and two colors, both starting opaque black, as mutable public fields.
 */
package com.zalmedex.peceswallpaper.scene.main;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector3;

/**
 * Scene color parameters.
 */
public final class SceneColors {
	public final Vector3 tilt = new Vector3();
	public final Color primaryColor = new Color(0.0f, 0.0f, 0.0f, 1.0f);
	public final Color secondaryColor = new Color(0.0f, 0.0f, 0.0f, 1.0f);
}

/*
 * Koi states; copyValues returns a fresh array of them in declaration order.
 */
package com.zalmedex.peceswallpaper.model.data;

public enum KoiStatus {
	PURCHASED,
	UNPURCHASED,
	SELECTED;

	public static KoiStatus[] copyValues() {
		return values().clone();
	}
}

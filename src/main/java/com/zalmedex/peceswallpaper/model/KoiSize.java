/*
 * Koi sizes; their names are written by Koi.toString and parsed back by KoiRepository.
 */
package com.zalmedex.peceswallpaper.model;

public enum KoiSize {
	BIG,
	MEDIUM,
	SMALL;
	public static KoiSize[] copyValues() {
		return values().clone();
	}
}

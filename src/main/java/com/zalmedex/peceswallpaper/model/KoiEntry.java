package com.zalmedex.peceswallpaper.model;

import com.zalmedex.peceswallpaper.model.data.KoiStatus;

/**
 * Plain data holder. status says purchased, unpurchased or selected.
 */
public final class KoiEntry {
	public String imageName;
	public String name;
	public int price;
	public KoiStatus status;
}

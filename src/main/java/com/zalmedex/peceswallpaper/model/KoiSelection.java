package com.zalmedex.peceswallpaper.model;

/**
 * Groups a koi with its image and size label, stored exactly as given.
 */
public final class KoiSelection {
	public int imageId;
	public String sizeLabel;
	public Koi koi;

	public KoiSelection(int aImageId, String aSizeLabel, Koi aKoi) {
		this.imageId = aImageId;
		this.sizeLabel = aSizeLabel;
		this.koi = aKoi;
	}
}

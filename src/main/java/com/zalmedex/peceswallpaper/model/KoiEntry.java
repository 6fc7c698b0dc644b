/*
 * Plain holder pairing a koi's title and name with a thumbnail id and status.
 */
package com.zalmedex.peceswallpaper.model;

import com.zalmedex.peceswallpaper.model.data.KoiStatus;

public final class KoiEntry {
	public String title;
	public String name;
	public int thumbnailId;
	public KoiStatus status;
}

package com.zalmedex.peceswallpaper.model;

/**
 * Groups an id, a name and a koi, stored exactly as given.
 */
public final class KoiSelection {
	public int id;
	public String name;
	public Koi koi;

	public KoiSelection(int aId, String aName, Koi aKoi) {
		this.id = aId;
		this.name = aName;
		this.koi = aKoi;
	}
}

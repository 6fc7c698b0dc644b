/*
 * Models one koi, while the whole collection is persisted as a set of id|name|size|price strings.
 * Each setter, as well as save and remove, rewrites that set from the session repository's current
 * list, so only kois in that list are stored.
 */
package com.zalmedex.peceswallpaper.model;

import com.zalmedex.peceswallpaper.model.data.KoiIdPool;
import com.zalmedex.peceswallpaper.model.data.KoiSession;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class Koi {
	public static final LinkedHashSet<String> DEFAULT_NAMES = new KoiNameSet();
	public String name;
	public KoiSize size;
	public boolean purchased;
	public int price;
	private int id;

	public Koi() {
        // -1 is never free, so KoiIdPool assigns the lowest free id instead; for example, 3 when 1
        // and 2 are taken.
        this(-1);
	}

	public Koi(int aId) {
		this.name = "KOIA1";
		this.size = KoiSize.BIG;
		this.purchased = false;
		this.price = 0;
		KoiIdPool pool = KoiIdPool.getInstance();
		this.id = pool.allocateId(aId);
		// Registering here makes this id taken for every later allocation.
		pool.ids.put(this.id, this);
	}

	// Persists every koi of the current repository to the preferences.
	private static void saveAll() {
		List<Koi> kois = KoiSession.getInstance().getRepository().getKois();
		LinkedHashSet<String> tempKoiSet = new LinkedHashSet<>();
		Iterator<Koi> koiIterator = kois.iterator();

		while(koiIterator.hasNext()) {
			Koi koi = koiIterator.next();
			tempKoiSet.add(koi.toString());
		}
		Preferences.getInstance().setStringSet(PrefKey.KOISET.toString(), tempKoiSet);
	}

	public final int getId() {
		return this.id;
	}

	public final void setSize(KoiSize size) {
        this.size = size;
        saveAll();
	}

	public final void setName(String name) {
        this.name = name;
	    saveAll();
	}

	public final void save() {
        saveAll();
	}

	/**
	 * Writing the set after the repository drops the koi is what deletes it, which is why
	 * removeKoi removes it from the list first.
	 */
	public final void remove() {
        saveAll();
	}

	// Serialized form: id|name|size|price
	public final String toString() {
		return this.id + "|" + this.name + "|" + this.size.toString() + "|" + this.price;
	}
}

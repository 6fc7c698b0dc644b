/*
 * Holds the in-memory list of kois, loaded from the KOISET preference or from the four default
 * entries, and notifies registered listeners after each add, update or removal. Changes persist
 * through Koi's save, setName, setSize and remove, each of which rewrites the whole stored set.
 * Membership uses List.contains, which for Koi compares identity, so adding the same object twice
 * is ignored and updating an unlisted koi does nothing.
 */
package com.zalmedex.peceswallpaper.model.data;

import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.KoiSize;
import com.zalmedex.peceswallpaper.scene.main.PrefKey;
import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class KoiRepository {
	private static LinkedHashSet<String> DEFAULT_KOIS = new DefaultKoiSet();
	private List<Koi> kois;
	private List<KoiRepositoryListener> listeners;

	public KoiRepository(int index) {
		this.listeners = new ArrayList<>();
		this.load();
	}

	// Rebuilds the koi list from the stored "id|name|size|price" entries.
	private void load() {
		this.kois = new ArrayList<>();
		LinkedHashSet<String> koiSet = Preferences.getInstance().getStringSet(PrefKey.KOISET.toString(), DEFAULT_KOIS);
		Iterator<String> koiIterator = koiSet.iterator();

		while(koiIterator.hasNext()) {
			String koiString = koiIterator.next();
			// split takes a regex, so the pipe is escaped; an entry with fewer than four fields,
			// or with a non-numeric id or price, throws here or below.
			String[] tempData = koiString.split("\\|");
			// A stored id already held in KoiIdPool is replaced by the lowest free one.
			Koi koi = new Koi(Integer.parseInt(tempData[0]));
			// Marking loaded kois purchased keeps addKoi from saving; during KoiSession's
			// constructor, that save would call KoiSession.getInstance before its instance is set.
			koi.purchased = true;
			koi.name = tempData[1];
			if(!Koi.DEFAULT_NAMES.contains(koi.name)) {
				koi.name = "KOIB7";
			}
			// A size matching none of the three names leaves the constructor's BIG default.
			if(tempData[2].equalsIgnoreCase("BIG")) {
				koi.size = KoiSize.BIG;
			}
			if(tempData[2].equalsIgnoreCase("MEDIUM")) {
				koi.size = KoiSize.MEDIUM;
			}
			if(tempData[2].equalsIgnoreCase("SMALL")) {
				koi.size = KoiSize.SMALL;
			}
			koi.price = Integer.parseInt(tempData[3]);
			this.addKoi(koi);
		}
	}

	public final void clear() {
		// Iterates over a copy because removeKoi removes from kois, which would break an iterator
		// running over it.
		ArrayList<Koi> tempKois = new ArrayList<>();
		Iterator<Koi> koisIterator = this.kois.iterator();

		while(koisIterator.hasNext()) {
			Koi koi = koisIterator.next();
			tempKois.add(koi);
		}

		koisIterator = tempKois.iterator();

		while(koisIterator.hasNext()) {
			Koi koi = koisIterator.next();
			this.removeKoi(koi);
		}
		// load then rebuilds kois from whatever getStringSet returns for the overwritten key.
		Preferences.getInstance().setStringSet(PrefKey.KOISET.toString(), null);
		this.load();
	}

	public final void addKoi(Koi koi) {
		if(!this.kois.contains(koi)) {
			this.kois.add(koi);
			// Unpurchased kois, such as those added from PezDialog, are stored at once; loaded
			// ones are already stored.
			if(!koi.purchased) {
				koi.save();
			}
			Iterator<KoiRepositoryListener> listenerIterator = this.listeners.iterator();

			while(listenerIterator.hasNext()) {
				KoiRepositoryListener listener = listenerIterator.next();
				listener.onKoiChanged(ActionKinds.KOI, ItemKinds.ADDED, koi);
			}

		}
	}

	public final void updateName(Koi koi, String name) {
		if(this.kois.contains(koi)) {
			koi.setName(name);
			Iterator<KoiRepositoryListener> listenerIterator = this.listeners.iterator();

			while(listenerIterator.hasNext()) {
				KoiRepositoryListener listener = listenerIterator.next();
				listener.onKoiChanged(ActionKinds.KOI, ItemKinds.UPDATED, koi);
			}
		}
	}

	public final void updateSize(Koi koi, KoiSize size) {
		if(this.kois.contains(koi)) {
			koi.setSize(size);
			Iterator<KoiRepositoryListener> listenerIterator = this.listeners.iterator();

			while(listenerIterator.hasNext()) {
				KoiRepositoryListener listener = listenerIterator.next();
				listener.onKoiChanged(ActionKinds.KOI, ItemKinds.UPDATED, koi);
			}
		}
	}

	public final void addListener(KoiRepositoryListener listener) {
		if(!this.listeners.contains(listener)) {
			this.listeners.add(listener);
		}
	}

	public final void removeListener(KoiRepositoryListener listener) {
		if(this.listeners.contains(listener)) {
			this.listeners.remove(listener);
		}
	}

	public final List<Koi> getKois() {
		// Returns the live list, so changes made through it skip persistence and listeners.
		return this.kois;
	}

	public final void removeKoi(Koi koi) {
		if(this.kois.contains(koi)) {
			// The koi leaves the list before remove() rewrites the stored set, so it is left out
			// of that set.
			this.kois.remove(koi);
			koi.remove();
			Iterator<KoiRepositoryListener> listenerIterator = this.listeners.iterator();

			while(listenerIterator.hasNext()) {
				KoiRepositoryListener listener = listenerIterator.next();
				listener.onKoiChanged(ActionKinds.KOI, ItemKinds.REMOVED, koi);
			}
		}
	}

	public final HashSet<String> getNames() {
		// A HashSet merges duplicate names and keeps no order.
		HashSet<String> tempSet = new HashSet<>();
		Iterator<Koi> koisIterator = this.kois.iterator();

		while(koisIterator.hasNext()) {
			Koi koi = koisIterator.next();
            tempSet.add(koi.name);
		}

		return tempSet;
	}
}

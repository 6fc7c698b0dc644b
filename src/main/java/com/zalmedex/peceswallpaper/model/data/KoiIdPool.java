package com.zalmedex.peceswallpaper.model.data;

import com.zalmedex.peceswallpaper.model.Koi;

import java.util.LinkedHashMap;
import java.util.Map;

public final class KoiIdPool {
	private static KoiIdPool instance = null;
	private static int maxId = 10000;
	public Map<Integer, Koi> ids;

	private KoiIdPool() {
		this.ids = new LinkedHashMap<>();
	}

	public static KoiIdPool getInstance() {
		if(instance == null) {
			instance = new KoiIdPool();
		}
		return instance;
	}

	// Keeps the requested id if it is positive and free, otherwise returns the lowest free id (or -1 if none).
	public final int allocateId(int id) {
		// This does not reserve the id, so callers must put it into ids. Example: with ids 1 and 2
		// taken, allocateId(2) and allocateId(0) both return 3.
		if(this.ids.containsKey(id) || id <= 0) {
			for(id = 1; id <= maxId; ++id) {
				if(!this.ids.containsKey(id)) {
					return id;
				}
			}
			id = -1;
		}
		return id;
	}

	public final void reset() {
        instance = null;
		this.ids.clear();
        ids = null;
	}
}

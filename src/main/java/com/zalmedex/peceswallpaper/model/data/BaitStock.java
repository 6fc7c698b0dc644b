/*
 * Singleton bait counter loaded from the BAITS_NUM preference, defaulting to 50, and written back
 * after each change.
 */
package com.zalmedex.peceswallpaper.model.data;

import com.zalmedex.peceswallpaper.engine.prefs.Preferences;

public final class BaitStock {
	private static BaitStock instance = null;
	private int count;

	private BaitStock() {
        this.count = Preferences.getInstance().getInt("BAITS_NUM", 50);
	}

	public static BaitStock getInstance() {
		if(instance == null) {
            instance = new BaitStock();
		}
		return instance;
	}

	public static void reset() {
        // The next getInstance reloads the count from preferences.
        instance = null;
	}

	private void save() {
        Preferences.getInstance().setInt("BAITS_NUM", this.count);
	}

	public final void refill(int amount) {
        this.count = 50;
        this.save();
	}

	public final void use() {
		// At zero the count stays zero and nothing is stored; for example, 1 becomes 0 and is
		// saved, and a further use changes nothing.
		if(this.count <= 0) {
            this.count = 0;
		} else {
            --this.count;
            this.save();
		}
	}

	public final int getCount() {
		return this.count;
	}
}

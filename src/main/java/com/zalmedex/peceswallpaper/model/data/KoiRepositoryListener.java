/*
 * Called by KoiRepository after each add, update or removal of a koi.
 */
package com.zalmedex.peceswallpaper.model.data;

public interface KoiRepositoryListener {
	void onKoiChanged(int actionKind, int itemKind, Object data);
}

/*
 * Receives whether PezDialog's confirm ran before the dialog was dismissed.
 */
package com.zalmedex.peceswallpaper.listener;

public interface OnToggleListener {
	void onToggled(boolean changed);
}

/*
 * Four starter kois, all MEDIUM with price 0, in the stored id|name|size|price form.
 */
package com.zalmedex.peceswallpaper.model.data;

import java.util.LinkedHashSet;

final class DefaultKoiSet extends LinkedHashSet<String> {
	DefaultKoiSet() {
		this.add("1|KOIA1|MEDIUM|0");
		this.add("2|KOIB4|MEDIUM|0");
		this.add("3|KOIB3|MEDIUM|0");
		this.add("4|KOIA8|MEDIUM|0");
	}
}

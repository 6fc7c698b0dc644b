package com.zalmedex.peceswallpaper.model;

import java.util.LinkedHashSet;

/**
 * The koi names that have an image, in the order of the koi image map.
 */
final class KoiNameSet extends LinkedHashSet<String> {
	KoiNameSet() {
		add("KOIA1");
		add("KOIB4");
		add("KOIB3");
		add("KOIB7");
		add("KOIB6");
		add("KOIA6");
		add("KOIB5");
		add("KOIB1");
		add("KOIB2");
		add("KOIA8");
		add("KOIA9");
		add("KOID03");
		add("KOID04");
		add("KOID05");
		add("KOID06");
		add("KOID07");
		add("KOID08");
		add("KOID09");
		add("KOID10");
		add("KOID11");
		add("KOID12");
		add("KOID13");
		add("KOID14");
		add("KOID15");
		add("KOID16");
	}
}

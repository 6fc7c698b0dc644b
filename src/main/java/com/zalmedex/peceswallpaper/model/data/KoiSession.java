/*
 * Lazily creates a singleton holding one KoiRepository, built with index 0 and loaded on first
 * access.
 */
package com.zalmedex.peceswallpaper.model.data;

import com.badlogic.gdx.utils.Disposable;

import java.util.ArrayList;
import java.util.List;

public final class KoiSession implements Disposable {
	private static KoiSession instance = null;
	private List<KoiRepository> repositories;
	private KoiRepository repository;

	private KoiSession() {
		this.repositories = new ArrayList<>();
		KoiRepository koiRepository = new KoiRepository(0);
        repositories.add(koiRepository);
		this.repository = koiRepository;
	}

	public static KoiSession getInstance() {
		if(instance == null) {
            instance = new KoiSession();
		}
		return instance;
	}

	public final KoiRepository getRepository() {
		return this.repository;
	}

	public final void dispose() {
        // Clearing instance makes the next getInstance build a fresh session and reload the kois
        // from preferences; the old repository stays reachable through any existing references.
        repositories = null;
        instance = null;
	}
}

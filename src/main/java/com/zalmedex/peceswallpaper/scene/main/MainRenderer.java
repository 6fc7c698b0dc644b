/*
 * Acts as the libGDX screen and input processor for the scene. It builds every sub-renderer,
 * forwards touch and gravity data to the native library, and runs each frame in a fixed order.
 * render computes gravity from the accelerometer, calls native preRender, updates scrolling and
 * ripples, draws into sceneBuffer, then updates the transition, fade and parallax. It listens for
 * koi repository changes, texture load completion and setting changes, registering in the
 * constructor and unregistering in dispose.
 */
package com.zalmedex.peceswallpaper.scene.main;

import android.support.v4.a.bv;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Orientation;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.jct.miP.mNyrQNd.natives.NativeLibraryMethods;
import com.zalmedex.peceswallpaper.model.Koi;
import com.zalmedex.peceswallpaper.model.data.ActionKinds;
import com.zalmedex.peceswallpaper.model.data.BaitStock;
import com.zalmedex.peceswallpaper.model.data.ItemKinds;
import com.zalmedex.peceswallpaper.model.data.KoiRepositoryListener;
import com.zalmedex.peceswallpaper.model.data.KoiSession;
import com.zalmedex.peceswallpaper.engine.baits.Bootstrap;
import com.zalmedex.peceswallpaper.engine.koi.KoiManager;
import com.zalmedex.peceswallpaper.engine.plants.PlantsScaleController;
import com.zalmedex.peceswallpaper.engine.textures.Callback;
import com.zalmedex.peceswallpaper.engine.textures.TextureManager;
import com.zalmedex.peceswallpaper.scene.school.SchoolRenderer;

/**
 * Main renderer, handles events from the activity.
 */
public final class MainRenderer implements InputProcessor, Screen,
		KoiRepositoryListener, Callback, SettingListener {

	private bv viewport;

	/** Last time a touchDown event happened. */
	private long lastTouchTime;

	/** Whether if we are waiting for double tap. */
	private boolean doubleTapPending;

	/** Position of the last touchDown event. */
	private Vector2 lastTouch;

	/** Design viewport bounds. */
	public final Vector3 designSize;

	// Renderers:
	private Parallax parallax;
	private PageScroll pageScroll;
	private PlantsScaleController plants;
	private Bootstrap baits;
	private FadeOverlay fade;
	private KoiManager koi;
	/**
	 * Cleared on every touch event and on resume.
	 */
	public final Ripples ripples;
	private BackgroundRenderer background;
	private Backdrop backdrop;
	private SchoolRenderer school;
	/**
	 * The offscreen target that native scene drawing goes into each frame.
	 */
	public final SceneBuffer sceneBuffer;
	private Transition transition;

	/** Last known screen rotation. */
	private float lastRotation = Float.MAX_VALUE;

	/** Screen visible rotation. */
	private Matrix4 rotation = new Matrix4();

	/** Rotated gravity vector for gyro. */
	private final Vector3 gravityVector = new Vector3();

	/** Constructor. */
	public MainRenderer() {
		int width = Gdx.graphics.getWidth();
		int height = Gdx.graphics.getHeight();
		viewport = new bv(width, height);

		// From here on, touchDown, touchUp and touchDragged below receive the app's touch events
		// from libGDX.
		Gdx.input.setInputProcessor(this);

		KoiSession.getInstance().getRepository().addListener(this);
		TextureManager.getInstance().addCallback(this);
		AppSettings settings = AppSettings.getInstance();
		settings.addListener(this);
		// The current gyro flag is sent now; later changes arrive through onSettingChanged.
		NativeLibraryMethods.mainrenderer_setGyroEnabled(settings.gyroEnabled);

		lastTouchTime = 0;
		doubleTapPending = false;
		lastTouch = new Vector2();

		Vector2 screenSize = new Vector2(width, height);

		float ratio = screenSize.x / screenSize.y;
		designSize = new Vector3(1.0f, 1.0f, 0.0f);

		Vector3 maxSize = new Vector3();
		maxSize.set(designSize);
		maxSize.sub(0.1f, 0.1f, 0.0f);

		Vector3 localMax = new Vector3();

		// Fits the screen's aspect ratio inside the design box shrunk by 0.1 per axis. For a
		// 1080x1920 portrait screen the ratio is 0.5625, so maxY is 0.9 and maxX is 0.50625. A
		// landscape screen instead fixes maxX at 0.9.
		float maxX = 1, maxY = 1;
		if (ratio > 1.0f) {
			maxX = maxSize.x;
			maxY = maxX / ratio;
		} else {
			maxY = maxSize.y;
			maxX = maxY * ratio;
		}

		localMax.set(maxX, maxY, 0.0f);
		Vector3 maxFadeMargin = new Vector3(localMax);
		// A 0.1 margin is added back on each axis, giving 0.60625 by 1.0 in the example.
		maxFadeMargin.add(0.1f, 0.1f, 0.0f);

		// Scene buffer size
		Vector3 transitionBufferSize = new Vector3();
		// Each screen side is scaled by margin over fitted size, so the buffer is larger than the
		// screen. In the example, 1080 * 0.60625 / 0.50625 is about 1293.3 and 1920 / 0.9 is about
		// 2133.3, which round to 1293 by 2133.
		transitionBufferSize.set(screenSize.x * maxFadeMargin.x / localMax.x,
				screenSize.y * maxFadeMargin.y / localMax.y, 0);

		transitionBufferSize.x = Math.round(transitionBufferSize.x);
		transitionBufferSize.y = Math.round(transitionBufferSize.y);

		// Sub-renderers are built only after the buffer size is known. Several of them take this
		// renderer as an argument.
		parallax = new Parallax();
		pageScroll = new PageScroll(this);
		plants = new PlantsScaleController();
		this.baits = new Bootstrap();
		fade = new FadeOverlay();
		koi = new KoiManager();
		ripples = new Ripples(this);
		background = new BackgroundRenderer();
		backdrop = new Backdrop();
		school = new SchoolRenderer();
		sceneBuffer = new SceneBuffer(transitionBufferSize.x,
				transitionBufferSize.y);
		transition = new Transition(this);
	}

	/**
	 * Both pan keys and onPanToggled end up here. This method ignores its caller's arguments and
	 * sends the current panEnabled setting to native code.
	 */
	private void applyPanSetting() {
		boolean panning = AppSettings.getInstance().panEnabled;
		NativeLibraryMethods.mainrenderer_setPanEnabled(panning);
	}

	/**
	 * TextureManager callback. It reapplies settings on the background, backdrop, transition,
	 * school and plants, and registers with the koi repository again.
	 */
	@Override
	public void onComplete() {
		background.applySettings();
		backdrop.refresh();
		transition.reset();
		school.refreshSettings();
		plants.applyPlantsSize();
		KoiSession.getInstance().getRepository().addListener(this);
	}

	/**
	 * itemKind selects added, removed or updated, and action must be KOI for anything to happen.
	 * Added and updated koi go to KoiManager, while a removal goes straight to native code by koi
	 * id.
	 */
	@Override
	public void onKoiChanged(int action, int itemKind, Object element) {
		switch (itemKind) {
		case ItemKinds.ADDED:
			switch (action) {
			case ActionKinds.KOI:
				koi.addKoi((Koi) element);
				break;
			}
			break;

		case ItemKinds.REMOVED:
			switch (action) {
			case ActionKinds.KOI:
				NativeLibraryMethods.koi3drenderer_removeKoi(((Koi) element).getId());
				break;
			}
			break;

		case ItemKinds.UPDATED:
			switch (action) {
			case ActionKinds.KOI:
				koi.updateKoi((Koi) element);
			}
			break;

		}
	}

	/**
	 * Only the gyro key and the two pan keys are acted on here; every other key falls to default.
	 */
	@Override
	public void onSettingChanged(PrefKey key) {
		AppSettings settings = AppSettings.getInstance();

		switch (key) {
		case GYROENABLE:
			NativeLibraryMethods.mainrenderer_setGyroEnabled(settings.gyroEnabled);
			break;

		case TOUCHPAN:
			this.applyPanSetting();
			break;

		case PAGEPAN:
			this.applyPanSetting();
			break;

		default:
			break;
		}
	}

	public void onPanToggled(boolean enabled) {
		applyPanSetting();
	}

	@Override
	public boolean keyDown(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	/**
	 * Each press clears ripples and is forwarded to native code, then checked for a double tap. A
	 * press counts if it comes within 1000 ms and less than 50 pixels of the previous one.
	 * doubleTapPending flips on each such close press, so the second quick press places a bait, a
	 * third does not, and a fourth does again. A bait needs baits enabled and a stock above zero,
	 * and it uses one from the stock; with empty stock a gift notification is requested instead.
	 */
	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		ripples.clear();

		NativeLibraryMethods.mainrenderer_touchDown(screenX, screenY, pointer);

		long currentTime = System.currentTimeMillis();

		boolean doubleTapAccepted = false;
		boolean doubleTap = false;

		if (currentTime - lastTouchTime < 1000
				&& !(lastTouch.dst(screenX, screenY) >= 50.0f)) {
			if (!doubleTapPending) {
				doubleTapAccepted = true;
			}
			doubleTapPending = doubleTapAccepted;
			doubleTap = true;
		} else {
			doubleTapPending = false;
		}

		// Time and position are updated on every press, so the window is always measured from the
		// most recent press.
		lastTouchTime = currentTime;
		lastTouch.set(screenX, screenY);

		if (doubleTapPending && doubleTap
				&& AppSettings.getInstance().baitsEnabled) {
			if (BaitStock.getInstance().getCount() > 0) {

				NativeLibraryMethods.baitsrenderer_addBait(screenX, screenY,
						pointer);
				BaitStock.getInstance().use();
			} else {
				NotificationService.getInstance().showNotification(
						NotificationKind.giftKind);
			}
		}
		return true;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		ripples.clear();
		NativeLibraryMethods.mainrenderer_touchUp(screenX, screenY, pointer);
		return true;

	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		// Along with the position, libGDX's per-pointer movement since the last event is passed.
		ripples.clear();
		NativeLibraryMethods.mainrenderer_touchMove(screenX, screenY,
				Gdx.input.getDeltaX(pointer), Gdx.input.getDeltaY(pointer),
				pointer);
		return true;
	}

	/**
	 * Frees the scene buffer and unregisters the school, transition, parallax and this renderer
	 * from settings. It also drops the texture callback and the koi repository listener.
	 */
	@Override
	public void dispose() {

		AppSettings.getInstance().removeListener(school);

		sceneBuffer.dispose();

		AppSettings.getInstance().removeListener(transition);
		AppSettings.getInstance().removeListener(parallax);
		TextureManager.getInstance().removeCallback(this);

		AppSettings.getInstance().removeListener(this);
		KoiSession.getInstance().getRepository().removeListener(this);

	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void render(float delta) {
		AppSettings config = AppSettings.getInstance();


		// Gyro

		if (config.gyroEnabled) {

			// The rotation matrix is rebuilt only when the display rotation changes. lastRotation
			// starts at Float.MAX_VALUE, so the first frame always builds it.
			float rotation = Gdx.input.getRotation();

			if (rotation != lastRotation) {
				this.rotation.setToRotation(Vector3.Z, rotation);
				lastRotation = rotation;
			}

			float gx = Gdx.input.getAccelerometerX();
			float gy = Gdx.input.getAccelerometerY();
			float gz = Gdx.input.getAccelerometerZ();

			Orientation orientation = Gdx.input.getNativeOrientation();

			// On devices whose native orientation is not portrait, the axes are swapped to (-y, x)
			// before the display rotation is applied.
			if (orientation == Orientation.Portrait) {
				gravityVector.set(gx, gy, gz);
			} else {
				gravityVector.set(-gy, gx, gz);
			}

			// The vector is then rotated by the display rotation and scaled by gravityScale. With
			// gyro off, a zero vector is sent instead.
			gravityVector.mul(this.rotation);
			gravityVector.scl(config.gravityScale);

		} else {
			gravityVector.set(Vector3.Zero);
		}

		NativeLibraryMethods.mainrenderer_preRender(delta, gravityVector.x,
				gravityVector.y, gravityVector.z);

		GL20 gl = Gdx.graphics.getGL20();
		gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

		pageScroll.update();
		ripples.update(delta);

		// Native scene drawing must sit between begin and end to land in the scene buffer. The
		// transition is updated after the buffer is filled.
		sceneBuffer.begin();
		NativeLibraryMethods.scenefborenderer_render(delta);
		sceneBuffer.end();
		transition.update();

		NativeLibraryMethods.faderenderer_render(delta);

		// Once the native fade reports it has finished, the fade setting is reset and all textures
		// are unloaded.
		if (NativeLibraryMethods.faderenderer_isFaded()) {
			AppSettings.getInstance().resetFade();
			TextureManager.getInstance().unloadTextures();
		}

		NativeLibraryMethods.mainrenderer_postRender();
		this.parallax.update();
	}

	@Override
	public void resize(int width, int height) {
	}

	/**
	 * Reloads textures and starts the fade animation only if they report loaded, then resets
	 * parallax and ripples. A touch-up for pointers 0 to 4 at the origin releases any press native
	 * code still holds from before the pause.
	 */
	@Override
	public void resume() {
		TextureManager.getInstance().reloadTextures();

		if (TextureManager.getInstance().isLoaded()) {
			NativeLibraryMethods.faderenderer_animate();
		}

		this.parallax.reset();

		ripples.clear();

		for (int pointer = 0; pointer < 5; ++pointer) {
			NativeLibraryMethods.mainrenderer_touchUp(0, 0, pointer);
		}
	}

	@Override
	public void show() {
	}

}

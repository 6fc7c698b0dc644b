/*
 * Records what the scene tells the renderer: each entry point only copies its arguments into
 * public static fields or bumps a counter, which a run reads back afterwards, and init calls are
 * counted per part name, so a second init of a part reads 2. reset() clears the maps, list, flags,
 * camera, counters and fade, but leaves the fog, colour, water, plant, gravity and touch values as
 * last set. Each faderenderer_render moves fadeProgress by fadeDirection times delta over
 * FADE_SECONDS, clamped to 0..1. Fading out from 1 with delta 0.25 gives 0.5, then 0, and at that
 * point faderenderer_isFaded turns true.
 */
package com.jct.miP.mNyrQNd.natives;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/*
 * Stand-in for the wallpaper's native renderer library, which can't be had. It draws nothing: each
 * entry point keeps what it is given in plain static state, so that a run can read what the scene
 * was told.
 */
public final class NativeLibraryMethods {
    /** Seconds a fade in or out takes. */
    public static final float FADE_SECONDS = 0.5f;

    /** Koi by id: {kind, size index}. */
    public static final Map<Integer, Object[]> kois = new LinkedHashMap<Integer, Object[]>();
    /** Baits dropped, as {x, y}. */
    public static final List<int[]> baits = new ArrayList<int[]>();
    /** Init calls by part name. */
    public static final Map<String, Integer> inits = new LinkedHashMap<String, Integer>();
    public static AssetManager assetManager;

    public static boolean gyroEnabled;
    public static boolean panEnabled;
    public static float cameraX = 0.5f;
    public static float cameraY = 0.5f;
    public static final float[] gravity = new float[3];
    public static int frames;
    /** Last touch: {x, y, pointer}, and whether that pointer is down. */
    public static final int[] lastTouch = new int[3];
    public static final boolean[] pointerDown = new boolean[5];

    public static float plantsSizeScale;
    public static float bottomFogDensity;
    public static final float[] bottomFogColor = new float[4];
    public static float schoolFogDensity;
    public static final float[] schoolFogColor = new float[4];
    public static final float[] schoolColor = new float[4];
    public static final float[] finsColor = new float[4];
    public static int schoolFps;

    public static float waterDamping;
    public static float waterSpeed;
    public static boolean rainEnabled;
    /** How often the ripples were cleared. */
    public static int rippleClears;
    public static boolean reflectionEnabled;
    public static boolean floatageEnabled;
    public static boolean schoolEnabled;

    /** 1 while fully shown, 0 while faded out; fadeDirection is +1 fading in, -1 fading out. */
    public static float fadeProgress = 1f;
    public static int fadeDirection;

    private NativeLibraryMethods() {
    }

    /** Forgets everything, as a fresh load of the library would. */
    public static void reset() {
        kois.clear();
        baits.clear();
        inits.clear();
        assetManager = null;
        gyroEnabled = panEnabled = rainEnabled = reflectionEnabled = floatageEnabled = schoolEnabled = false;
        cameraX = cameraY = 0.5f;
        frames = rippleClears = schoolFps = 0;
        fadeProgress = 1f;
        fadeDirection = 0;
    }

    private static void init(String part) {
        Integer count = inits.get(part);
        inits.put(part, count == null ? 1 : count + 1);
    }

    private static void set(float[] target, float r, float g, float b, float a) {
        target[0] = r;
        target[1] = g;
        target[2] = b;
        target[3] = a;
    }

    public static void baitsrenderer_init() {
        init("baitsrenderer");
    }

    public static void baitsrenderer_addBait(int x, int y, int pointer) {
        baits.add(new int[]{x, y});
    }

    public static void bottomrenderer_init() {
        init("bottomrenderer");
    }

    public static void bottomrenderer_setFogDensityAtBottomNeg(float density) {
        bottomFogDensity = density;
    }

    public static void bottomrenderer_setFogColorAtBottom(float r, float g, float b, float a) {
        set(bottomFogColor, r, g, b, a);
    }

    public static void faderenderer_init() {
        init("faderenderer");
    }

    public static void faderenderer_animate() {
        fadeDirection = 1;
    }

    public static void faderenderer_fadeOut() {
        fadeDirection = -1;
    }

    public static void faderenderer_render(float delta) {
        fadeProgress = Math.max(0f, Math.min(1f, fadeProgress + fadeDirection * delta / FADE_SECONDS));
    }

    /** True once a fade out has reached black. */
    public static boolean faderenderer_isFaded() {
        return fadeDirection < 0 && fadeProgress <= 0f;
    }

    public static void koi3drenderer_init() {
        init("koi3drenderer");
    }

    public static void koi3drenderer_addKoi(int id, String kind, int size) {
        kois.put(id, new Object[]{kind, size});
    }

    public static void koi3drenderer_updateKoi(int id, String kind, int size) {
        kois.put(id, new Object[]{kind, size});
    }

    public static void koi3drenderer_removeKoi(int id) {
        kois.remove(id);
    }

    public static void mainrenderer_setGyroEnabled(boolean enabled) {
        gyroEnabled = enabled;
    }

    public static void mainrenderer_setPanEnabled(boolean enabled) {
        panEnabled = enabled;
    }

    public static void mainrenderer_updateSurfaceCameraDestin(float x, float y) {
        cameraX = x;
        cameraY = y;
    }

    public static void mainrenderer_preRender(float delta, float gx, float gy, float gz) {
        gravity[0] = gx;
        gravity[1] = gy;
        gravity[2] = gz;
    }

    public static void mainrenderer_postRender() {
        frames++;
    }

    public static void mainrenderer_touchDown(int x, int y, int pointer) {
        lastTouch[0] = x;
        lastTouch[1] = y;
        lastTouch[2] = pointer;
        pointerDown[pointer] = true;
    }

    public static void mainrenderer_touchMove(int x, int y, int dx, int dy, int pointer) {
        lastTouch[0] = x;
        lastTouch[1] = y;
        lastTouch[2] = pointer;
    }

    public static void mainrenderer_touchUp(int x, int y, int pointer) {
        pointerDown[pointer] = false;
    }

    public static void plantsrenderer_init() {
        init("plantsrenderer");
    }

    public static void plantsrenderer_setPlantsSizeScale(float scale) {
        plantsSizeScale = scale;
    }

    public static void refractionsrenderer_init() {
        init("refractionsrenderer");
    }

    public static void refractionsrenderer_setReflectionEnabled(boolean enabled) {
        reflectionEnabled = enabled;
    }

    public static void refractionsrenderer_setFloatageEnabled(boolean enabled) {
        floatageEnabled = enabled;
    }

    public static void scenefborenderer_init() {
        init("scenefborenderer");
    }

    public static void scenefborenderer_render(float delta) {
    }

    public static void scenefborenderer_setSchoolEnabled(boolean enabled) {
        schoolEnabled = enabled;
    }

    public static void schoolrenderer_setFogDensity(float density) {
        schoolFogDensity = density;
    }

    public static void schoolrenderer_setFogColor(float r, float g, float b, float a) {
        set(schoolFogColor, r, g, b, a);
    }

    public static void schoolrenderer_setFishFinsColor(float r, float g, float b, float a) {
        set(finsColor, r, g, b, a);
    }

    public static void schoolrenderer_setSchoolColor(float r, float g, float b, float a) {
        set(schoolColor, r, g, b, a);
    }

    public static void schoolrenderer_setFps(int fps) {
        schoolFps = fps;
    }

    public static void shadermanager_init() {
        init("shadermanager");
    }

    public static void surfacerenderer_init() {
        init("surfacerenderer");
    }

    public static void surfacerenderer_setWaterDamping(float damping) {
        waterDamping = damping;
    }

    public static void surfacerenderer_setWaterSpeed(float speed) {
        waterSpeed = speed;
    }

    public static void surfacerenderer_setRainEnabled(boolean enabled) {
        rainEnabled = enabled;
    }

    public static void surfacerenderer_update(float delta) {
    }

    public static void surfacerenderer_clearRipples() {
        rippleClears++;
    }

    public static void texturemanager_init(AssetManager assets) {
        init("texturemanager");
        assetManager = assets;
    }
}

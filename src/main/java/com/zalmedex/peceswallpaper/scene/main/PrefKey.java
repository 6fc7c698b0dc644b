package com.zalmedex.peceswallpaper.scene.main;

/**
 * Keys of the stored settings; toString() is the preference key.
 */
public enum PrefKey {
    CARDUMENCOLOR,
    CUSTOMBGENABLE,
    CUSTOMBGLOADED,
    CURRENTTHEME,
    FEEDKOI,
    GYROENABLE,
    KOISET,
    PAGEPAN,
    POWERSAVER,
    RAINYMODE,
    SHOWFLOATAGE,
    SHOWREFLECTION,
    SHOWSCHOOL,
    TOUCHPAN,
    WATERDAMPING,
    WATERSPEED
}

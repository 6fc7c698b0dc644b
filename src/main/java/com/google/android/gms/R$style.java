package com.google.android.gms;

public final class R$style {
    /**
     * Being static final, this value is copied into callers at compile time.
     */
    public static final int Theme_IAPTheme = 2131624263;
}

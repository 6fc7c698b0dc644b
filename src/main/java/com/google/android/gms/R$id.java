package com.google.android.gms;

/**
 * Compile-time constants are inlined into callers, so changing a value means recompiling every
 * user.
 */
public final class R$id {
    public static final int auto = 2131296291;
    public static final int center = 2131296310;
    public static final int none = 2131296399;
    public static final int normal = 2131296400;
    public static final int radio = 2131296413;
    public static final int text = 2131296469;
    public static final int text2 = 2131296470;
    public static final int wrap_content = 2131296503;
}

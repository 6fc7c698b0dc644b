package com.google.android.gms;

public final class R {
    /**
     * Compile-time constants are inlined into callers, so changing a value means recompiling every
     * user.
     */
    public static final class id {
        public static final int auto = 2131296291;
        public static final int center = 2131296310;
        public static final int none = 2131296399;
        public static final int normal = 2131296400;
        public static final int radio = 2131296413;
        public static final int text = 2131296469;
        public static final int text2 = 2131296470;
        public static final int wrap_content = 2131296503;
    }

    public static final class string {
        public static final int common_google_play_services_unknown_issue = 2131558440;
        /**
         * Values s1 through s7 are consecutive, one apart, running from 2131558504 to 2131558510.
         */
        public static final int s1 = 2131558504;
        public static final int s2 = 2131558505;
        public static final int s3 = 2131558506;
        public static final int s4 = 2131558507;
        public static final int s5 = 2131558508;
        public static final int s6 = 2131558509;
        public static final int s7 = 2131558510;
    }

    public static final class style {
        /**
         * Being static final, this value is copied into callers at compile time.
         */
        public static final int Theme_IAPTheme = 2131624263;
    }
}

package com.google.android.gms;

public final class R$string {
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

package com.google.android.gms.internal.ads;

/** The app's own text helpers for device facts. */
public final class l_2 {

    private l_2() {
    }

    /** The text, or "unknown" when it is null or blank. */
    public static String a(String s) {
        return s == null || s.trim().isEmpty() ? "unknown" : s;
    }

    /** The text with its spaces turned to "_"; null stays null. */
    public static String c(String s) {
        return s == null ? null : s.replace(' ', '_');
    }
}

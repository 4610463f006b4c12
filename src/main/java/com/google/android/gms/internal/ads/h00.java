package com.google.android.gms.internal.ads;

/** The app's own null check for values a component must provide. */
public final class h00 {

    private h00() {
    }

    /** Throws NullPointerException with the message when the value is null. */
    public static void b(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}

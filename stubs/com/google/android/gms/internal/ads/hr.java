/*
 * Stand-in for a Google Mobile Ads feature flag (hr): a fixed value, read with d().
 */
package com.google.android.gms.internal.ads;

public final class hr {
    private final Object value;

    public hr(Object value) {
        this.value = value;
    }

    public Object d() {
        return value;
    }
}

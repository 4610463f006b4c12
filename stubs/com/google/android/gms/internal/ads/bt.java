/*
 * Stand-in for Google Mobile Ads' initialization flags (bt): both off, so set-up takes the calling thread.
 */
package com.google.android.gms.internal.ads;

public final class bt {
    public static final hr a = new hr(false);
    public static final hr b = new hr(false);
}

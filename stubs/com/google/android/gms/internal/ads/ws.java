/*
 * Stand-in for a Google Mobile Ads flag holder (ws): the reporting flag d (off).
 */
package com.google.android.gms.internal.ads;

public final class ws {
    public static final hr d = new hr(false);
}

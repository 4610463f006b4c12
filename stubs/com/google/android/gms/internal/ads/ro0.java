/*
 * Stand-in for an ad loader owner with its loader h (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public class ro0 {
    public h71 h;
}

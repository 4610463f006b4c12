/*
 * Stand-in for an ad request with its tag x (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public class h60 {
    public cq1 x;
}

/*
 * Stand-in for an ad web view with its click handler B (Google Mobile Ads internals, not served), as ll uses it.
 */
package com.google.android.gms.internal.ads;

public class id0 implements ol {
    public bc0 B;
}

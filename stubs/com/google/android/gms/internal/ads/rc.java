/*
 * Stand-in for a click host holding its ad view q (Google Mobile Ads internals, not served), as ll uses it.
 */
package com.google.android.gms.internal.ads;

public final class rc {
    public ol q;
}

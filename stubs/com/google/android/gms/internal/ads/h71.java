/*
 * Stand-in for an ad loader with its source b (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public abstract class h71 {
    public Object b;

    public abstract a42 a(h60 request, gd0 source, wi0 handler, fz0 callback);
}

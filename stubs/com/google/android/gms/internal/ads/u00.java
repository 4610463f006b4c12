/*
 * Stand-in for a JS engine owner: lock a, load count g, current engine f, reporter e (Google Mobile Ads internals, not served), as o00 uses it.
 */
package com.google.android.gms.internal.ads;

public final class u00 {
    public final Object a = new Object();
    public int g;
    public t00 f;
    public fs1 e;
}

/*
 * Stand-in for a callback (kind, target) (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public final class fz0 {
    public fz0(int kind, Object target) {
    }
}

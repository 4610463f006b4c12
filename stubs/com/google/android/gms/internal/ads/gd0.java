/*
 * Stand-in for a source (kind, target) (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public final class gd0 {
    public gd0(int kind, Object target) {
    }
}

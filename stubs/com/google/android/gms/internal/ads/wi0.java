/*
 * Stand-in for a handler (kind, target) (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public final class wi0 {
    public wi0(int kind, Object target) {
    }
}

/*
 * Stand-in for a result callback (Google Mobile Ads internals, not served), as o00 uses it.
 */
package com.google.android.gms.internal.ads;

public interface jb0 {
    void d(Object result);
}

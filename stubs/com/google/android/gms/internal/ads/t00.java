/*
 * Stand-in for a JS engine; f() marks it destroyable (Google Mobile Ads internals, not served), as o00 uses it.
 */
package com.google.android.gms.internal.ads;

public interface t00 {
    void f();
}

/*
 * Stand-in for a loggable event (Google Mobile Ads internals, not served), as o00 uses it.
 */
package com.google.android.gms.internal.ads;

public interface yr1 {
    void r0(boolean value);

    Object l();
}

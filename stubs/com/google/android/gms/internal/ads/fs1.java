/*
 * Stand-in for an event reporter (Google Mobile Ads internals, not served), as o00 uses it.
 */
package com.google.android.gms.internal.ads;

public interface fs1 {
    void b(Object event);
}

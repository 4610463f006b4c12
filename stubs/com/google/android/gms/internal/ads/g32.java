/*
 * Stand-in for an async function (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public interface g32 {
    a42 d(Object input);
}

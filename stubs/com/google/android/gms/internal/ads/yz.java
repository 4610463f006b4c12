/*
 * Stand-in for an engine load result (Google Mobile Ads internals, not served), as o00 uses it.
 */
package com.google.android.gms.internal.ads;

public interface yz {
}

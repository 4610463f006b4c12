/*
 * Stand-in for a request tag (Google Mobile Ads internals, not served), as oo0 uses it.
 */
package com.google.android.gms.internal.ads;

public interface cq1 {
}

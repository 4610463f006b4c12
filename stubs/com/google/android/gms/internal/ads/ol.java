/*
 * Stand-in for an ad view type (Google Mobile Ads internals, not served), as ll uses it.
 */
package com.google.android.gms.internal.ads;

public interface ol {
}

/*
 * Stand-in for Google Mobile Ads' mediation adapter creator (t10), handed to the settings service.
 */
package com.google.android.gms.internal.ads;

public final class t10 {
}

/*
 * Stand-in for Google Mobile Ads' client logger (ra0): hands on to android.util.Log.
 */
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ra0 {
    public static void b(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}

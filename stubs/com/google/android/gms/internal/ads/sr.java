/*
 * Stand-in for Google Mobile Ads' flag registry (sr): the flag p8 (off), b(context) to load flags (nothing
 * to load here) and a(flag) to read one.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class sr {
    public static final hr p8 = new hr(false);

    public static void b(Context context) {
    }

    public Object a(hr flag) {
        return flag.d();
    }
}

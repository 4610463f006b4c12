/*
 * Stand-in for a web view client with its touch state j (Google Mobile Ads internals, not served), as l11 uses it.
 */
package com.google.android.gms.internal.ads;

public final class p11 {
    public final a j = new a();

    public static final class a {
        public boolean b;
    }
}

/*
 * Stand-in for Google Mobile Ads' client holder (c3.r_2): its flag reader (c) as d.c.
 */
package c3;

import com.google.android.gms.internal.ads.sr;

public final class r_2 {
    public static final r_2 d = new r_2();
    public final sr c = new sr();
}

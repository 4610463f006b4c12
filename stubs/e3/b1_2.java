/*
 * Stand-in for Google Mobile Ads' internal logger (e3.b1_2): hands on to android.util.Log.
 */
package e3;

import android.util.Log;

public final class b1_2 {
    private b1_2() {
    }

    public static void k(String message) {
        Log.d("Ads", message);
    }
}

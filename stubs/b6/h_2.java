/*
 * Stand-in for Google Play's in-app update context holder under the obfuscated name b6.h_2. The
 * stand-in manager needs no context, so nothing is kept.
 */
package b6;

import android.content.Context;

public final class h_2 {
    public h_2(int kind, Context context) {
    }
}

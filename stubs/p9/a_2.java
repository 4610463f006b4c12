/*
 * Stand-in for a debug-log facade under the obfuscated name p9.a_2. It hands on to android.util.Log.
 */
package p9;

import android.util.Log;

public final class a_2 {
    private a_2() {
    }

    /** Logs the formatted message at debug level. */
    public static void a(String format, Object... args) {
        Log.d("RootCheck", String.format(format, args));
    }
}

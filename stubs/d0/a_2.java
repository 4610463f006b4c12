/*
 * Stand-in for AndroidX's ContextCompat under the obfuscated name d0.a_2. It hands on to the real
 * androidx.core.content.ContextCompat.
 */
package d0;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    private a_2() {
    }

    /** ContextCompat.getColor. */
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}

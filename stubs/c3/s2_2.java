/*
 * Stand-in for Google Mobile Ads' background initialization task (c3.s2_2): initializes the manager.
 */
package c3;

import android.content.Context;

public final class s2_2 implements Runnable {
    public final v2_2 a;
    public final Context b;

    public s2_2(v2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
        a.c(b);
    }
}

/*
 * Stand-in for Google Mobile Ads' second-executor initialization task (c3.t2_2): initializes the manager.
 */
package c3;

import android.content.Context;

public final class t2_2 implements Runnable {
    public final v2_2 a;
    public final Context b;

    public t2_2(v2_2 manager, Context context) {
        this.a = manager;
        this.b = context;
    }

    @Override
    public void run() {
        a.c(b);
    }
}

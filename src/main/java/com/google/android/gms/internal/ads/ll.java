/*
 * When run, hands the two stored integers to f on a target read from the host, unless that target
 * is null.
 */
package com.google.android.gms.internal.ads;

public final class ll implements Runnable {
    public final rc r; public final int p; public final int q;
    public ll(rc host, int x, int y, int unusedValue, float unusedFactor) { this.r = host; this.p = x; this.q = y; }

    @Override public final void run() {
        bc0 target = ((id0) (ol) r.q).B;
        if (target != null) target.f(p, q);
    }
}

/*
 * On each result, under the owner's lock a, this zeroes g and installs this engine as the owner's
 * f. When the ws.d flag is on and a reporter e exists, it also marks the stored event and sends
 * it.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements jb0 {
    public final u00 r;
    public final t00 p;
    public final yr1 q;

    public o00(u00 owner, t00 engine, yr1 event) { this.r = owner; this.p = engine; this.q = event; }

    @Override public final void d(Object obj) {
        yz result = (yz) obj;
        synchronized (r.a) {
            r.g = 0;
            t00 current = r.f;
            // This is a reference check, so loading the same engine again does not mark it
            // destroyable.
            if (current != null && this.p != current) {
                e3.b1_2.k("New JS engine is loaded, marking previous one as destroyable.");
                r.f.f();
            }
            r.f = this.p;
            if (((Boolean) ws.d.d()).booleanValue()) {
                fs1 reporter = r.e;
                if (reporter != null) {
                    yr1 event = q;
                    event.r0(true);
                    reporter.b(event.l());
                }
            }
        }
    }
}

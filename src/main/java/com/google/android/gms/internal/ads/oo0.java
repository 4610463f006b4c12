/*
 * Stores b into the incoming h60's x, then calls a.h's a method with it and three freshly built
 * helpers and returns that call's result. The getClass calls throw early when a or a.h is null.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements g32 {
    public final ro0 a;
    public final cq1 b;

    public oo0(ro0 a, cq1 b) { this.a = a; this.b = b; }

    @Override public final a42 d(Object obj) {
        h60 prod = (h60) obj;
        a.getClass();
        prod.x = b;
        h71 loader = a.h;
        loader.getClass();
        fz0 callback = new fz0(1, prod);
        gd0 source = new gd0(2, loader.b);
        wi0 handler = new wi0(3, loader);
        a42 result = loader.a(prod, source, handler, callback);
        return result;
    }
}

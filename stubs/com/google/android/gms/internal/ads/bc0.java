/*
 * Stand-in for a click handler (Google Mobile Ads internals, not served), as ll uses it.
 */
package com.google.android.gms.internal.ads;

public interface bc0 {
    void f(int x, int y);
}

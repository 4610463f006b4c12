package com.google.android.gms.internal.ads;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that flags the owner's state and forwards the touch to the view's click handling.
 */
public final class l11 implements View.OnTouchListener {
    public final p11 p;
    public l11(p11 p) { this.p = p; }

    // Marks the touch on the owner and forwards the release as a click.
    @Override public final boolean onTouch(View v, MotionEvent event) {
        // This flag is set on every touch event, including when v is null; the click is performed
        // once a tap, on release, and only where the view does not click by itself.
        p.j.b = true;
        if (v != null && !v.isClickable() && event.getAction() == MotionEvent.ACTION_UP) v.performClick();
        // Returning false leaves the event unconsumed, so the view still runs its own touch
        // handling after this listener.
        return false;
    }
}

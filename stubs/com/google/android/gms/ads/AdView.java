/*
 * Stand-in for Google Mobile Ads' banner view (the SDK is not served here). A load answers "no fill"
 * on the main looper unless a test sets fill; pause (c), resume (d) and destroy (a) are recorded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's AdView is a ViewGroup, while this stub is a plain View, so a walk of the view tree
 * finds no children inside it.
 */
public final class AdView extends View {
    /** Only a test sets this, to make loads fill. */
    public static boolean fill;
    /** The calls made on this banner, in order: "load", "pause", "resume", "destroy". */
    public final List<String> calls = new ArrayList<>();
    private AdListener listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads a banner; the answer reaches the listener set by then, on the main looper. */
    public void b(u2.e_2 request) {
        calls.add("load");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (fill) listener.onAdLoaded();
            else listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
        });
    }

    public void a() {
        calls.add("destroy");
    }

    public void c() {
        calls.add("pause");
    }

    public void d() {
        calls.add("resume");
    }
}

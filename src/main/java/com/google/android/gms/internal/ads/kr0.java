package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The app's own helpers: the su folders, HTML text and the rooting questions asset. */
public final class kr0 {

    /** Folders searched for the su and busybox binaries. */
    public static String[] t_3 = {
            "/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local/xbin", "/data/local/bin", "/data/local", "/su/bin"
    };

    private kr0() {
    }

    /** The HTML text as styled text. */
    @SuppressWarnings("deprecation")
    public static Spanned f(String html) {
        return Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    /** The text of the asset root_info.json. */
    public static String i(Context context) throws IOException {
        try (InputStream in = context.getAssets().open("root_info.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}

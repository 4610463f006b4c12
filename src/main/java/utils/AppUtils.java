/*
 * Holds static helpers only, and its private constructor stops any instance being made. suFolders
 * is a public mutable array that RootChecker scans in order and that tests replace.
 */
package utils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** The app's own helpers: the su folders, HTML text and the rooting questions asset. */
public final class AppUtils {

    /** Folders searched for the su and busybox binaries. */
    public static String[] suFolders = {
            "/system/bin", "/system/xbin", "/sbin", "/system/sd/xbin", "/system/bin/failsafe",
            "/data/local/xbin", "/data/local/bin", "/data/local", "/su/bin"
    };

    private AppUtils() {
    }

    /** The HTML text as styled text. */
    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        // From N on, FROM_HTML_MODE_LEGACY keeps the layout of the older one-argument call.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY) : Html.fromHtml(html);
    }

    /** The text of the asset root_info.json. */
    public static String loadRootInfoJson(Context context) throws IOException {
        // try-with-resources closes the stream even when a read throws; a missing asset throws
        // IOException.
        try (InputStream in = context.getAssets().open("root_info.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps intact a multi-byte character that is split across
            // two 4096-byte reads.
            return out.toString("UTF-8");
        }
    }
}

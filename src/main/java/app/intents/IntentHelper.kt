/*
 * Turns formatted string resources into ACTION_VIEW intents, builds mailto intents, and tests
 * whether a package is installed by whether the lookup throws.
 */
package app.intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Builds the about page's link intents from string resources. */
class IntentHelper(val context: Context) {

    /** ACTION_VIEW of the string [stringRes] formatted with [arg]. */
    fun intentFor(stringRes: Int, arg: String): Intent =
        Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(stringRes, arg)))

    /** Throws PackageManager.NameNotFoundException when the app whose package id is [stringRes] is absent. */
    fun checkInstalled(stringRes: Int) {
        // The returned PackageInfo is discarded; only whether getPackageInfo throws matters.
        context.packageManager.getPackageInfo(context.getString(stringRes), 0)
    }

    companion object {
        /**
         * The address is appended after "mailto:" exactly as given, without encoding.
         */
        fun emailIntent(address: String): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$address"))
    }
}

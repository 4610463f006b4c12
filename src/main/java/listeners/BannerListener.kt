/*
 * Makes the cached adView visible once an ad loads; the other AdListener events keep their default
 * no-op behaviour.
 */
package listeners

import android.view.View
import com.askfortricks.rootcheck.R
import com.google.android.gms.ads.AdListener
import com.test.myapplication.activity.CheckRootActivity

/** Shows the banner once an ad has loaded; without one it stays hidden, as laid out. */
class BannerListener(private val activity: CheckRootActivity) : AdListener() {
    override fun onAdLoaded() {
        // If findCachedView returns null, nothing happens.
        activity.findCachedView(R.id.adView)?.visibility = View.VISIBLE
    }
}

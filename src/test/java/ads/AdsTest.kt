/*
 * Starts the real activity under Robolectric and checks the ads wiring: the banner's request, its
 * visibility and its lifecycle calls, the one-time ads set-up, and the native ad on each tab that
 * has one. Tests that need a filled banner set AdView.fill first, and compare banner.calls against
 * the expected order of calls. Native ads are checked both when loading fails and after onAdLoaded
 * is called directly.
 */
package ads

import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import c3.v2_2
import com.askfortricks.rootcheck.R
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.google.android.gms.ads.AdView
import com.test.myapplication.activity.CheckRootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Pager positions whose fragments hold a native ad container.
     */
    private val adTabs = listOf(0, 1, 4) // Root, BusyBox, Info

    @After
    fun restore() {
        // fill is static, so without this reset a filled banner would carry over into the next
        // test.
        AdView.fill = false
    }

    /**
     * setup() drives the activity through create, start, resume and visible.
     */
    private fun start() = Robolectric.buildActivity(CheckRootActivity::class.java).setup()

    private fun banner(activity: CheckRootActivity) = activity.findCachedView(R.id.adView) as AdView

    /** Selects the page and lets the main looper run past the Facebook SDK's answer. */
    private fun showTab(activity: CheckRootActivity, page: Int): Fragment {
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = page
        // One second of main-looper time lets callbacks posted within it run before the fragment
        // is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.getViewPagerAdapter().getItem(page)
    }

    /**
     * Counts ShadowLog entries whose message starts with the prefix, across all tags.
     */
    private fun logged(prefix: String) = ShadowLog.getLogs().count { it.msg.startsWith(prefix) }

    @Test
    fun bannerIsRequestedAndStaysHiddenWithoutFill() {
        val activity = start().get()
        shadowOf(Looper.getMainLooper()).idle()
        val banner = banner(activity)
        // The first recorded call is the load request; with no loaded ad, BannerListener never
        // shows the banner.
        assertEquals("load", banner.calls.first())
        assertEquals(View.GONE, banner.visibility)
    }

    @Test
    fun filledBannerIsShownAndFollowsTheActivity() {
        AdView.fill = true
        val controller = start()
        shadowOf(Looper.getMainLooper()).idle()
        val banner = banner(controller.get())
        assertEquals(View.VISIBLE, banner.visibility)
        // setup already resumed the activity, so after load the banner saw one resume; stop adds
        // no call, as the expected list shows.
        controller.pause().resume().pause().stop().destroy()
        assertEquals(listOf("load", "resume", "pause", "resume", "pause", "destroy"), banner.calls)
    }

    @Test
    fun adsSetUpRunsOncePerProcessOnTheCallingThread() {
        // Both flags are reset so the test does not depend on whether an earlier test already
        // started the activity in this process.
        val manager = v2_2.a()
        manager.c = false
        manager.d = false
        start()
        assertTrue(manager.d)
        assertEquals(1, logged("Initializing on calling thread"))
        start()
        // A second start in the same process adds no new set-up line.
        assertEquals(1, logged("Initializing on calling thread"))
    }

    @Test
    fun adErrorLeavesEachNativeAdContainerHidden() {
        val activity = start().get()
        for (page in adTabs) {
            val container = showTab(activity, page).requireView().findViewById<View>(R.id.native_ad_container)
            assertEquals(View.GONE, container.visibility)
        }
        // Exactly one failure line per ad tab.
        assertEquals(adTabs.size, logged("Ad failed to load"))
    }

    @Test
    fun onAdLoadedBindsTheNativeAdUnit() {
        val activity = start().get()
        for (page in adTabs) {
            val fragment = showTab(activity, page)
            // The private nativeAd field is read by reflection so the fragment's own ad can be
            // passed to onAdLoaded.
            val ad = fragment.javaClass.getDeclaredField("nativeAd").apply { isAccessible = true }.get(fragment)
            (fragment as NativeAdListener).onAdLoaded(ad as NativeAd)
            val view = fragment.requireView()
            assertEquals(View.VISIBLE, view.findViewById<View>(R.id.native_ad_container).visibility)
            // Bound: an ad without a call to action hides the button but keeps its space.
            assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.native_ad_call_to_action).visibility)
        }
        // No inflate error may be logged while the ad is bound.
        assertEquals(0, logged("Exception:INflate"))
    }
}

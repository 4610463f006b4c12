/*
 * Opens the Info tab of the started app and checks the about grid: its titles in order, its column
 * count, its version line, and the intent each tapped item starts. The first test runs with no
 * other apps installed, so links fall back to web URIs. The second test installs the Facebook app
 * and a store app that resolves market links, so those two items switch to app URIs.
 */
package app.about

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.GridLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.askfortricks.rootcheck.R
import com.test.myapplication.activity.CheckRootActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTabTest {
    /**
     * The store web link, expected both from the rate item and as the share text.
     */
    private val store = "https://play.google.com/store/apps/details?id=com.askfortricks.rootcheck"

    private fun openInfoTab(): CheckRootActivity {
        val activity = Robolectric.buildActivity(CheckRootActivity::class.java).setup().get()
        // Idling first lets work posted during start-up finish before the page changes.
        shadowOf(Looper.getMainLooper()).idle()
        // false skips the smooth scroll, so the page is current without waiting for an animation.
        activity.findViewById<ViewPager>(R.id.viewpager).setCurrentItem(4, false)
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** Taps the Info page's item titled [title] and returns the intent it started. */
    private fun tap(activity: CheckRootActivity, title: Int): Intent {
        val found = ArrayList<View>()
        activity.findViewById<View>(R.id.aboutItems)
            .findViewsWithText(found, activity.getString(title), View.FIND_VIEWS_WITH_TEXT)
        found.single().performClick()
        // nextStartedActivity removes the intent it returns, so each tap reads only its own
        // intent.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun infoTabShowsEveryItemAndStartsItsLinks() {
        val activity = openInfoTab()
        val grid = activity.findViewById<GridLayout>(R.id.aboutItems)
        val titles = listOf(
            R.string.google_play_store, R.string.github, R.string.facebook, R.string.twitter,
            R.string.instagram, R.string.linkedin, R.string.email, R.string.android, R.string.website,
            R.string.rate_five_stars, R.string.more_apps, R.string.share_app, R.string.update_app,
            R.string.feedback_app, R.string.privacy
        ).map { activity.getString(it) }
        // The grid's children must match these titles one for one, in order, so adding, removing
        // or reordering an item breaks this check.
        assertEquals(titles, (0 until grid.childCount).map { (grid.getChildAt(it) as TextView).text.toString() })
        // Two columns rather than the builder's default of three, so the tab must set columns
        // itself.
        assertEquals(2, grid.columnCount)
        assertEquals("Version 1.0", activity.findViewById<TextView>(R.id.aboutVersion).text.toString())

        // With no apps installed, these items carry web URIs.
        assertEquals("https://github.com/sample-user", tap(activity, R.string.github).dataString)
        assertEquals("https://www.facebook.com/sampleuser", tap(activity, R.string.facebook).dataString)
        assertEquals(store, tap(activity, R.string.rate_five_stars).dataString)
        val share = tap(activity, R.string.share_app)
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT))
        val feedback = tap(activity, R.string.feedback_app)
        // Feedback uses ACTION_SENDTO with a mailto URI rather than a view intent.
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        assertEquals("mailto:feedback@mail.example", feedback.dataString)
        assertEquals(
            "http://devsite.example/rootchecker/privacy_policy.html",
            tap(activity, R.string.privacy).dataString
        )
    }

    @Test
    fun installedSocialAppAndResolvingStoreAppGetTheirUris() {
        val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Installing this package makes the Facebook item switch to its app URI.
        packageManager.installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        val storeApp = ComponentName("com.android.vending", "StoreActivity")
        packageManager.addActivityIfNotPresent(storeApp)
        // The filter makes a market-scheme ACTION_VIEW intent resolve to the store activity.
        packageManager.addIntentFilterForActivity(storeApp, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataScheme("market")
        })

        // The tab is opened only after the setup, because the expected URIs depend on what is
        // installed.
        val activity = openInfoTab()
        assertEquals(
            "fb://facewebmodal/f?href=https://www.facebook.com/sampleuser",
            tap(activity, R.string.facebook).dataString
        )
        assertEquals("market://details?id=com.askfortricks.rootcheck", tap(activity, R.string.rate_five_stars).dataString)
    }
}

/*
 * Robolectric tests that drive CheckRootActivity through its lifecycle and check what the user
 * sees: the toolbar and tab titles, the intent the share icon sends, and the colours applied after
 * a page change. Each test builds a fresh activity through start(), so no state carries between
 * tests.
 */
package com.test.myapplication.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.askfortricks.rootcheck.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CheckRootActivityTest {
    /**
     * Builds the activity through create, start, resume and visible, then drains the main looper
     * so work posted during start-up has run before a test reads any view.
     */
    private fun start(): CheckRootActivity {
        val activity = Robolectric.buildActivity(CheckRootActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun startShowsToolbarAndFiveTabs() {
        val activity = start()
        assertNotNull(activity.supportActionBar)
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(
            listOf("Root", "BusyBox", "Root basics", "Terminology", "Info"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() }
        )
    }

    @Test
    fun shareIconSharesStoreWebLink() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.imgShare).performClick()
        // The share click starts a chooser, so the started intent is only a wrapper and the real
        // share intent sits in its EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("text/plain", share.type)
        assertEquals(
            activity.getString(R.string.uri_play_store_app_website, activity.packageName),
            share.getStringExtra(Intent.EXTRA_TEXT)
        )
    }

    @Test
    fun pageChangeRecoloursAppBarAndStatusBar() {
        val activity = start()
        // Pages count from zero, so item 2 is the third tab, "Root basics".
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 2
        // Drains anything the page listener posted, so the colours are read after the change has
        // been applied.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast assumes the app bar's background is a plain ColorDrawable; any other drawable
        // fails the test with a ClassCastException.
        val bar = activity.findViewById<AppBarLayout>(R.id.appBar).background as ColorDrawable
        assertEquals(ContextCompat.getColor(activity, R.color.bg_color_frag3), bar.color)
        assertEquals(ContextCompat.getColor(activity, R.color.bg_color_frag3_dark), activity.window.statusBarColor)
    }
}

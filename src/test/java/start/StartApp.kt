/*
 * Launches the app the way a launcher would: it resolves the launcher activity from the manifest,
 * builds it with the launch intent, and then pages through its ViewPager. For each page it prints
 * the title and every non-blank text in the page's visible view tree. Being a JUnit test is only a
 * way to get a Robolectric host; it asserts nothing.
 */
package start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.askfortricks.rootcheck.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Starts the app in Robolectric, its host here, and prints each tab's title and the texts it shows.
 * Not part of the test run: `mvn -q -ntp test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.packageName)
        // Resolves the launcher activity through the package manager rather than naming a class;
        // the `!!` throws NullPointerException if the manifest declares no launcher activity.
        val name = context.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(Class.forName(name) as Class<Activity>, launch).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        // The cast assumes the pager uses a FragmentPagerAdapter, whose getItem and getPageTitle
        // are used below.
        val adapter = pager.adapter as FragmentPagerAdapter
        for (page in 0 until adapter.count) {
            pager.currentItem = page
            // idleFor advances the looper clock by one second, so delayed posts such as page
            // scroll animations also run, which idle() alone would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            println("== ${adapter.getPageTitle(page)} ==")
            // The fragment's view is null if that view has not been created, and then only the
            // title is printed for the page. The call resolves to the private print(View) below,
            // because a member function takes precedence over kotlin.io.print.
            adapter.getItem(page).view?.let { print(it) }
        }
    }

    /**
     * Walks the view tree depth-first in child order.
     */
    private fun print(view: View) {
        // Both INVISIBLE and GONE stop the walk here, so the whole subtree of a hidden view is
        // skipped.
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i))
    }
}

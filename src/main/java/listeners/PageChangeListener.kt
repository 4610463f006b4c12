/*
 * Maps the selected pager position to a pair of colour resources, resolves both through the
 * activity, and passes them to applyColors, bar colour first.
 */
package listeners

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import com.askfortricks.rootcheck.R
import com.test.myapplication.activity.CheckRootActivity

/** Gives the app bar and the status bar the selected page's colours. */
class PageChangeListener(private val activity: CheckRootActivity) : ViewPager.SimpleOnPageChangeListener() {
    /**
     * Both arrays are indexed by page position, so they cover pages 0 to 4; a sixth page would
     * throw ArrayIndexOutOfBoundsException.
     */
    private val barColors = intArrayOf(
        R.color.bg_color_frag1, R.color.bg_color_frag2, R.color.bg_color_frag3,
        R.color.bg_color_frag4, R.color.bg_color_frag5
    )
    private val statusColors = intArrayOf(
        R.color.bg_color_frag1_dark, R.color.bg_color_frag2_dark, R.color.bg_color_frag3_dark,
        R.color.bg_color_frag4_dark, R.color.bg_color_frag5_dark
    )

    override fun onPageSelected(position: Int) {
        activity.applyColors(
            ContextCompat.getColor(activity, barColors[position]),
            ContextCompat.getColor(activity, statusColors[position])
        )
    }
}

/*
 * Checks the two question lists against the root_info.json asset they come from: each row's
 * question and answer in asset order, and how a native ad inserted into the terminology list
 * shifts the rows after it.
 */
package app.about

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.RootInfoAdapter
import com.askfortricks.rootcheck.R
import com.facebook.ads.NativeAd
import com.test.myapplication.activity.CheckRootActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The Root basics and Terminology tabs, from the started app. A tall screen shows every row. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class QuestionListsTest {

    private lateinit var activity: CheckRootActivity

    @Before
    fun start() {
        activity = Robolectric.buildActivity(CheckRootActivity::class.java).setup().get()
        // Idling lets start-up work posted to the main looper finish before any page is selected.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun selectPage(page: Int) {
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = page
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the asset directly and pairs each entry's "Question" and "answers" strings, the same
     * keys and order the lists must show.
     */
    private fun asset(key: String): List<Pair<String, String>> {
        val text = activity.assets.open("root_info.json").bufferedReader().readText()
        val array = JSONObject(text).getJSONArray(key)
        return (0 until array.length()).map {
            array.getJSONObject(it).getString("Question") to array.getJSONObject(it).getString("answers")
        }
    }

    /**
     * Maps the attached children in order, so it covers only the rows RecyclerView has laid out.
     */
    private fun shown(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }.map {
        it.findViewById<TextView>(R.id.tvQuestion).text.toString() to
            it.findViewById<TextView>(R.id.tvAnswer).text.toString()
    }

    @Test
    fun eachTabListsItsQuestionsWithTheirAnswersInOrder() {
        selectPage(2)
        // Page 2 is Root basics and page 3 is Terminology; each must match its own asset array
        // exactly.
        assertEquals(asset("RootBasics"), shown(activity.findViewById(R.id.rvBasics)))
        selectPage(3)
        assertEquals(asset("RootTerminology"), shown(activity.findViewById(R.id.rvRootTerms)))
    }

    @Test
    fun aNativeAdInTheListIsBoundWithTheAdRow() {
        selectPage(3)
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<RootTerminologyFragment>().single()
        // What the fragment's onAdLoaded does with the loaded ad.
        fragment.items!!.add(3, NativeAd(activity, "test-placement"))
        // The notify makes the adapter rebind with the inserted row, and the idle lets the
        // relayout run.
        fragment.recyclerAdapter.notifyDataSetChanged()
        shadowOf(Looper.getMainLooper()).idle()

        val list = activity.findViewById<RecyclerView>(R.id.rvRootTerms)
        val adRow = list.findViewHolderForAdapterPosition(3) as RootInfoAdapter.NativeAdHolder
        // The bound ad row holds exactly one view in its AdChoices container.
        assertEquals(1, adRow.adChoicesContainer.childCount)
        val questions = asset("RootTerminology")
        val next = list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<TextView>(R.id.tvQuestion)
        // The question that was at index 3 now sits at position 4, pushed down by the ad.
        assertEquals(questions[3].first, next.text.toString())
        // One extra child: every question plus the ad row.
        assertEquals(questions.size + 1, list.childCount)
    }
}

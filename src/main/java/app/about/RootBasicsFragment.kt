/*
 * Lists the "RootBasics" questions from the bundled root-info JSON and splices one native ad into
 * that list once it loads. Injection in onCreate supplies mContext before onCreateView reads the
 * JSON, builds QuestionItem rows and hands them to RootInfoAdapter. The same list is kept in items
 * so the ad callback can insert into it and ask the adapter to redraw, and onDestroyView releases
 * the ad made for the current view.
 */
package app.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.RootInfoAdapter
import com.askfortricks.rootcheck.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdListener
import com.test.myapplication.MyApplication
import com.test.myapplication.activity.CheckRootActivity
import component.DaggerAppComponent
import logging.Logger
import model.QuestionItem
import module.ActivityModule
import org.json.JSONArray
import org.json.JSONObject
import utils.AppUtils
import javax.inject.Inject

class RootBasicsFragment : Fragment() {
    @Inject
    lateinit var mContext : Context
    var items: ArrayList<Any>? = null
    lateinit var recyclerAdapter: RootInfoAdapter
    lateinit var nativeAd: NativeAd

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so mContext is ready for onCreateView; the host
        // activity must be a CheckRootActivity or the cast throws.
        DaggerAppComponent
                .builder()
                .activityModule(ActivityModule(activity as CheckRootActivity))
                .appComponent(MyApplication.get(activity).appComponent)
                .build()
                .inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val root: View = inflater.inflate(R.layout.fragment_root_basics, container, false)

        val linearLayoutManager = LinearLayoutManager(context)

        val json =  AppUtils.loadRootInfoJson(mContext)

        // Stays null if the JSON cannot be read or the section parsed, since the assignment below
        // sits inside the try.
        var list: ArrayList<Any>? = null
        try {
            // The section is read as text and parsed again as an array; each element needs "id",
            // "answers" and "Question" keys, and a missing key ends the loop, keeping only the
            // rows built so far.
            val rootBasics = JSONObject(json).getString("RootBasics")

            val jsonArray = JSONArray(rootBasics)
            Logger.log("size==" + jsonArray.length())
            list = ArrayList<Any>()
            for (i in 0 until jsonArray.length()) {
                val questionObject = jsonArray.get(i) as JSONObject
                val questionItem = QuestionItem(0)

                questionItem.id = questionObject.getString("id")
                questionItem.answers = questionObject.getString("answers")
                questionItem.question = questionObject.getString("Question")
                list.add(questionItem)
            }

        } catch (e: Exception) {
            Logger.log("Excep" + e.localizedMessage)
        }
        // items points at the same list object given to the adapter below, which lets the ad
        // callback change the displayed data.
        items = list

        try {
            recyclerAdapter = RootInfoAdapter(mContext, list)
        } catch (e: Exception) {
            Logger.log("Exception==" + e.localizedMessage)
        }
        root.findViewById<RecyclerView>(R.id.rvBasics).adapter = recyclerAdapter
        root.findViewById<RecyclerView>(R.id.rvBasics).layoutManager = linearLayoutManager

        nativeAd = NativeAd(context, getString(R.string.fb_native_feed_root_basics))

        nativeAd.setAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                // Native ad finished downloading all assets
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Native ad failed to load
            }

            override fun onAdLoaded(ad: Ad) {
                // With five questions the ad lands at index 3 and the questions formerly at 3 and
                // 4 move to 4 and 5, giving six rows.
                items?.add(3, ad) // Inserts the ad at position 3 of the list.
                recyclerAdapter.notifyDataSetChanged() // It will reflect changes on view.

            }

            override fun onAdClicked(ad: Ad) {
                // Native ad clicked
            }

            override fun onLoggingImpression(ad: Ad) {
                // Native ad impression
            }
        })
        nativeAd.loadAd();
        return root
    }

    override fun onDestroyView() {
        // onCreateView builds a new NativeAd each time, so the one tied to the view being torn
        // down is released here.
        nativeAd.destroy()
        super.onDestroyView()
    }
}

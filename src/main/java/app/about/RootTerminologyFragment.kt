/*
 * Shows the "RootTerminology" entries from the shared root-info JSON in a RecyclerView and inserts
 * a single native ad into them after it loads. onCreate runs dependency injection first so
 * mContext exists when onCreateView loads the JSON, turns each entry into a QuestionItem and
 * passes the list to RootInfoAdapter. That list is also held in items, which the ad listener
 * mutates before calling notifyDataSetChanged, and onDestroyView destroys the ad requested for
 * this view.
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

class RootTerminologyFragment : Fragment() {
    @Inject
    lateinit var mContext : Context
    var items: ArrayList<Any>? = null
    lateinit var recyclerAdapter: RootInfoAdapter
    lateinit var nativeAd: NativeAd

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must come before super.onCreate and requires the hosting activity to be a
        // CheckRootActivity, otherwise the cast throws ClassCastException.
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

        val root: View = inflater.inflate(R.layout.fragment_root_terminology, container, false)

        val linearLayoutManager = LinearLayoutManager(context)
        val json =  AppUtils.loadRootInfoJson(mContext)

        // Remains null when loading or parsing fails before the list is created, because it is
        // only assigned inside the try.
        var list: ArrayList<Any>? = null
        try {
            // The value is fetched as a string and reparsed as a JSONArray; every element must be
            // an object holding "id", "answers" and "Question", and the first one lacking a key
            // stops parsing with the earlier rows kept.
            val rootTerminology = JSONObject(json).getString("RootTerminology")

            val jsonArray = JSONArray(rootTerminology)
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
        // Same list instance that is passed to RootInfoAdapter, so later inserts through items
        // alter the adapter's data.
        items = list

        try {
            recyclerAdapter = RootInfoAdapter(mContext, list)

        } catch (e: Exception) {
            Logger.log("Exception==" + e.localizedMessage)
        }
        root.findViewById<RecyclerView>(R.id.rvRootTerms).adapter = recyclerAdapter
        root.findViewById<RecyclerView>(R.id.rvRootTerms).layoutManager = linearLayoutManager


        nativeAd = NativeAd(context, getString(R.string.fb_native_feed_root_terminology))

        nativeAd.setAdListener(object : NativeAdListener {
            override fun onMediaDownloaded(ad: Ad) {
                // Native ad finished downloading all assets
            }

            override fun onError(ad: Ad, adError: AdError) {
                // Native ad failed to load
            }

            override fun onAdLoaded(ad: Ad) {
                // For example, eight terms become nine rows: terms 0 to 2 stay put, the ad is row
                // 3 and terms 3 to 7 shift to rows 4 to 8.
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
        // A fresh NativeAd is created on every onCreateView, so this releases the one belonging to
        // the view now going away.
        nativeAd.destroy()
        super.onDestroyView()
    }
}

/*
 * Shows a RecyclerView list that mixes question rows and native ads from one list of Any.
 * getItemViewType picks a type from each item's runtime class, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts both the holder and the item back before filling in
 * the views. NativeAdHolder looks up its child views once when it is built, so binding only sets
 * data.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.QuestionItem
import com.askfortricks.rootcheck.R
import com.facebook.ads.Ad
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.test.myapplication.views.CustomTextView

/**
 * items may be null, but getItemCount dereferences it with !!, so a null list throws as soon as
 * the RecyclerView asks for the count.
 */
class RootInfoAdapter(
    private val context: Context,
    private val items: List<Any>?
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItemViewType is recomputed here. It matches the type onCreateViewHolder used for this
        // holder, so the holder casts below succeed.
        when (getItemViewType(position)) {
            0 -> {
                val itemHolder = holder as BasicsHolder
                val questionItem = items?.get(position) as QuestionItem

                itemHolder.itemView.findViewById<CustomTextView>(R.id.tvQuestion).text = questionItem.question
                itemHolder.itemView.findViewById<CustomTextView>(R.id.tvAnswer).text = questionItem.answers
            }

            1 -> {
                // Bind Native Ad
                val adHolder = holder as NativeAdHolder
                // A NativeAd in the list reaches this branch because it is an Ad, which
                // getItemViewType maps to 1.
                val nativeAd = items?.get(position) as NativeAd

                // Set Native Ad Data
                adHolder.adTitle.text = nativeAd.advertiserName
                adHolder.adBody.text = nativeAd.adBodyText

                adHolder.cta.text = nativeAd.adCallToAction
                adHolder.sponsoredLabel.text = nativeAd.sponsoredTranslation
                // Recycled holders keep their old AdChoices view, so it is removed before a new
                // one is added.
                adHolder.adChoicesContainer.removeAllViews()
                val adChoicesView = AdChoicesView(context, nativeAd, true)
                adHolder.adChoicesContainer.addView(adChoicesView)
                // The call-to-action button and the media view are registered as clickable for
                // this ad.
                val clickableViews: MutableList<View?> = ArrayList<View?>()

                clickableViews.add(adHolder.cta)
                clickableViews.add(adHolder.mediaView)
                nativeAd.registerViewForInteraction(
                    adHolder.view,
                    adHolder.mediaView,
                    adHolder.adIconView,
                    clickableViews
                )
            }

        }
    }


    // Returns the size of the list
    override fun getItemCount(): Int {
        return items!!.size
    }

    /**
     * For example, a QuestionItem gives 0, a NativeAd gives 1 and any other value, including null,
     * gives -1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items?.get(position)) {
            is QuestionItem -> 0
            is Ad -> 1

            else -> -1
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Every type other than 0, including -1, gets the ad layout and a NativeAdHolder.
        return if (viewType == 0) {
            val view = inflater.inflate(R.layout.row_root_basics, parent, false)
            BasicsHolder(view)
        } else
        {
            val view = inflater.inflate(R.layout.item_native_ad, parent, false)
            // Return your NativeAdHolder for native ads
            NativeAdHolder(view)
        }
    }


    // ViewHolder for RootBasicsRow
    class BasicsHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    // ViewHolder for Native Ad
    class NativeAdHolder(val view: View) :
        RecyclerView.ViewHolder(view) {
        /**
         * Each lookup runs once per holder, not on every bind.
         */
        val adIconView: AdIconView = view.findViewById(R.id.adIconView)

        val adTitle: TextView = view.findViewById(R.id.tvAdTitle)
        val adBody: TextView = view.findViewById(R.id.tvAdBody)
        val cta: Button = view.findViewById(R.id.btnCTA)
        val adChoicesContainer: LinearLayout = view.findViewById(R.id.adChoicesContainer)
        val mediaView: MediaView = view.findViewById(R.id.mediaView)
        val sponsoredLabel: TextView = view.findViewById(R.id.sponsored_label)
    }

}

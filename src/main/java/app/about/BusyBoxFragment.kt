/*
 * Shows whether BusyBox is installed, based on a stored boolean preference, and shows a Facebook
 * native ad in a container under that status. onCreate builds the Dagger component and obtains
 * preferenceUtils first, because onViewCreated reads it. onCreateView inflates the layout and puts
 * the ad unit into a container that stays hidden. onViewCreated sets the status text and starts
 * the ad load, with this fragment as the listener. When the ad loads, the container is shown and
 * inflateAd fills and registers the ad unit; onDestroyView and onDestroy both unregister and
 * destroy the ad.
 */
package app.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import ads.AdMediaViewListener

import com.askfortricks.rootcheck.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.test.myapplication.MyApplication
import com.test.myapplication.activity.CheckRootActivity
import com.test.myapplication.views.CustomTextView

import component.DaggerAppComponent
import module.ActivityModule
import utils.PreferenceUtils
import logging.Logger

class BusyBoxFragment : Fragment(), NativeAdListener {
    /**
     * The inflated ad unit; onDestroyView sets it to null so that a later onAdLoaded skips
     * binding.
     */
    var nativeAdView: LinearLayout?=null
    private var nativeAd: NativeAd? = null
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var preferenceUtils: PreferenceUtils
    var nativeAdContainer: LinearLayout? = null

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_busybox, container, false)
        // The cast throws if the view is missing or is not a LinearLayout.
        nativeAdContainer = view.findViewById<View>(R.id.native_ad_container) as LinearLayout
        // With attachToRoot false the container supplies layout params but does not adopt the
        // view, so it is added on the next line.
        nativeAdView = inflater.inflate(R.layout.native_ad_unit, nativeAdContainer, false) as LinearLayout
        nativeAdContainer?.addView(nativeAdView)
        // Kept hidden until onAdLoaded; if loading fails, it never becomes visible.
        nativeAdContainer?.visibility = View.GONE

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing preference reads as false, so the text then says BusyBox is not installed.
        if (preferenceUtils.sharedPreferences.getBoolean("pref_key_is_BusyBoxInstalled", false)) {
            val textView: CustomTextView? = requireView().findViewById(R.id.tvBBInstallStatus)
            if (textView != null) {
                // busybox_status takes two format arguments: the BusyBox label and the installed
                // phrase.
                textView.text = requireContext().resources.getString(R.string.busybox_status, getString(R.string.busy_box), getString(R.string.is_installed))
            }
        } else {
            val textView: CustomTextView? = requireView().findViewById(R.id.tvBBInstallStatus)
            if (textView != null) {
                textView.text = requireContext().resources.getString(R.string.busybox_status, getString(R.string.busy_box), getString(R.string.is_not_installed))
            }
        }
        // The instance is kept so that callbacks can check they belong to this ad.
        nativeAd = NativeAd(activity, getString(R.string.fb_native_busybox))
        nativeAd?.setAdListener(this@BusyBoxFragment)
        nativeAd?.loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val builder = DaggerAppComponent.builder()
        // The host activity must be a CheckRootActivity, or this cast throws ClassCastException.
        builder.activityModule(ActivityModule(activity as CheckRootActivity))
        builder.appComponent(MyApplication.get(activity).appComponent)
        val appComponent = builder.build()
        preferenceUtils = appComponent.preferenceUtils()
        appComponent.inject(this)
        // The component is built and injected before super.onCreate runs.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        if (nativeAd != null) {
            nativeAd?.unregisterView()
            nativeAd?.destroy()

        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        nativeAdView=null;
        // The registered views belong to this view hierarchy, so the ad is released together with
        // it.
        if (nativeAd != null) {
            nativeAd?.unregisterView()
            nativeAd?.destroy()

        }
        super.onDestroyView()
    }

    override fun onAdLoaded(ad: Ad) {
       Logger.error("AdLoaded");
        // This runs before the checks below, so the container is shown even when binding is
        // skipped.
        nativeAdContainer?.visibility = View.VISIBLE
        // Ignores callbacks for any ad other than the current instance.
        if (nativeAd == null || nativeAd != ad) {
            return
        }
        if (nativeAdView==null){
            return
        }
        // Clears any earlier view registration before inflateAd registers again.
        nativeAd?.unregisterView()
        // Neither value is null here, because of the two checks above.
        inflateAd(nativeAd!!, nativeAdView!!)
    }

    override fun onAdClicked(ad: Ad) {
        // The only response to a click is a short toast.
        Toast.makeText(activity,  "Ad Clicked", Toast.LENGTH_SHORT).show()
    }

    override fun onError(ad: Ad, adError: AdError) {

            Logger.error("Ad failed to load:" + adError + ".getErrorMessage()")

    }


    override fun onLoggingImpression(ad: Ad) {
        Logger.info("onLoggingImpression")
    }

    override fun onMediaDownloaded(ad: Ad) {
        // Logs only when the downloaded media belongs to the current ad.
        if (nativeAd == ad) {
            Logger.info(  "Ad Downloaded")
        }
    }

    /**
     * Finds each ad view by id, fills the text from the ad, then registers the views for clicks
     * and tags them. A missing view or wrong type throws inside the try and is only logged, which
     * can leave the unit partly filled.
     */
    private fun inflateAd(nativeAd: NativeAd, nativeAdLayout: LinearLayout) {
      try {
          val adIconView: AdIconView = nativeAdLayout.findViewById<View>(R.id.native_ad_icon) as AdIconView
          val nativeAdTitle: TextView = nativeAdLayout.findViewById<View>(R.id.native_ad_title) as TextView
          val nativeAdMedia: MediaView = nativeAdLayout.findViewById<View>(R.id.native_ad_media) as MediaView
          val nativeAdSocialContext: TextView = nativeAdLayout.findViewById<View>(R.id.native_ad_social_context) as TextView
          val nativeAdBody: TextView = nativeAdLayout.findViewById<View>(R.id.native_ad_body) as TextView
          val sponsoredLabel: TextView = nativeAdLayout.findViewById<View>(R.id.native_ad_sponsored_label) as TextView
          val nativeAdCallToAction: Button = nativeAdLayout.findViewById<View>(R.id.native_ad_call_to_action) as Button
          nativeAdMedia.setListener(AdMediaViewListener())
          // Set the Text.
          nativeAdTitle.text = nativeAd.advertiserName
          nativeAdBody.text = nativeAd.adBodyText
          nativeAdSocialContext.text = nativeAd.adSocialContext
          nativeAdCallToAction.visibility =
              if (nativeAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE
          nativeAdCallToAction.text = nativeAd.adCallToAction
          sponsoredLabel.text = nativeAd.sponsoredTranslation

          // Create a list of clickable views
          val clickableViews: MutableList<View> = ArrayList()
          clickableViews.add(nativeAdTitle)
          clickableViews.add(nativeAdCallToAction)

          // Register the Title and CTA button to listen for clicks.
          nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, adIconView, clickableViews)

          // Tags each view with its ad component role for the SDK.
          NativeAdBase.NativeComponentTag.tagView(adIconView, NativeAdBase.NativeComponentTag.AD_ICON)
          NativeAdBase.NativeComponentTag.tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE)
          NativeAdBase.NativeComponentTag.tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY)
          NativeAdBase.NativeComponentTag.tagView(nativeAdSocialContext, NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT)
          NativeAdBase.NativeComponentTag.tagView(nativeAdCallToAction, NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION)
      }
      catch (e:Exception)
      {
          Logger.error("Exception:INflate"+e.localizedMessage)
      }


    }

}

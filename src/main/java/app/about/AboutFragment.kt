/*
 * Builds the app's about page and shows a native ad below it. onCreateView inflates the fragment
 * layout, puts a native ad unit inside the ad holder and hides the holder. onViewCreated then
 * fills an AboutPageBuilder with profile data, link items, action items and version text, binds it
 * to an AboutPageView in the about container, and starts loading a NativeAd with this fragment as
 * its listener. When the load succeeds, onAdLoaded copies the ad's texts into the unit's views and
 * registers them for clicks. nativeAd and nativeAdContainer are shared by these callbacks and by
 * the two teardown callbacks, which unregister and destroy the ad.
 */
package app.about

import ads.AdMediaViewListener
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory.decodeResource
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.aboutpage.AboutItem
import app.aboutpage.AboutPageBuilder
import app.aboutview.AboutPageView
import component.DaggerAppComponent
import app.intents.IntentAction
import app.intents.IntentHelper
import logging.Logger
import module.ActivityModule
import com.askfortricks.rootcheck.R
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase.NativeComponentTag
import com.facebook.ads.NativeAdListener
import com.test.myapplication.MyApplication
import com.test.myapplication.activity.CheckRootActivity

class AboutFragment : Fragment(), NativeAdListener {

    /**
     * The inflated ad unit from onCreateView. It is set to null in onDestroyView, so an onAdLoaded
     * that arrives after the view is gone returns early instead of touching detached views.
     */
    var nativeAdContainer: LinearLayout? = null
    /**
     * Created in onViewCreated. Callbacks compare it by reference with the ad they receive, so
     * only events for this instance are handled.
     */
    private var nativeAd: NativeAd? = null
    /**
     * Outer holder from the fragment layout. It stays GONE until onAdLoaded makes it visible.
     */
    private var adContainer: LinearLayout? = null


    /**
     * Runs after onCreateView returns, so the root view, the about container and the ad containers
     * already exist here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {


        // Add about page
        val about = AboutPageBuilder(activity)
        // Inside run the builder is the receiver, so unqualified names such as context, items,
        // addSocialLink and the assigned properties all refer to AboutPageBuilder members. Each
        // image is decoded from a mipmap resource into a bitmap here.
        about.run {
            appIcon = decodeResource(context.resources, R.mipmap.ic_launcher)
            appName = context.getString(R.string.app_name)
            profilePicture = decodeResource(context.resources, R.mipmap.profile_picture)
            coverPicture = decodeResource(context.resources, R.mipmap.profile_cover)
            isProfileRound = true
            textSize = 13
            developerName = "Alex Sample"
            subtitle = "Devsite.example"
            descriptionLines = 4
            description = "Simple and introvert person.Passionate about developing Android apps.Nature and music lover."


            // Captured once and reused to format the link URIs from string resources and to wrap
            // intents in IntentAction.
            val helper = intentHelper


            // Play Store Intent
            val playStoreIntent = try {
                helper.intentFor(
                    R.string.url_google_play_store_developer_page,
                    "PLAY_DEVELOPER_ID"
                )
            } catch (e: Exception) {
                helper.intentFor(
                    R.string.url_google_play_store_developer_page,
                    "PLAY_DEVELOPER_ID"
                )
            }
            addSocialLink(
                R.mipmap.google_play_store,
                R.string.google_play_store,
                playStoreIntent
            )


            // Social links (Github, Facebook, Twitter, Instagram, LinkedIn, Email)
            items += AboutItem(
                decodeResource(context.resources, R.mipmap.github),
                context.getString(R.string.github),
                IntentAction(
                    helper,
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(helper.context.getString(R.string.url_github, "sample-user"))
                    )
                )
            )

            // Facebook Intent
            val facebookIntent = try {
                // checkInstalled is used as a guard: any exception from it or from intentFor sends
                // control to the catch branch, which builds the website form of the same profile
                // link. For example, without the app installed the link opens in a browser instead
                // of the app.
                helper.checkInstalled(R.string.id_facebook_app)
                helper.intentFor(
                    R.string.uri_facebook_app,
                    "sampleuser"
                )
            } catch (e: Exception) {
                helper.intentFor(
                    R.string.url_facebook_website,
                    "sampleuser"
                )
            }
            addSocialLink(
                R.mipmap.facebook,
                R.string.facebook,
                facebookIntent
            )


            // Twitter Intent
            val twitterIntent = try {
                helper.checkInstalled(R.string.id_twitter_app)
                helper.intentFor(
                    R.string.uri_twitter_app,
                    "sampleuser"
                )
            } catch (e: Exception) {
                helper.intentFor(
                    R.string.url_twitter_website,
                    "sampleuser"
                )
            }
            addSocialLink(
                R.mipmap.twitter,
                R.string.twitter,
                twitterIntent
            )


            // Instagram Intent
            val instagramIntent = try {
                helper.checkInstalled(R.string.id_instagram_app)
                helper.intentFor(
                    R.string.uri_instagram_app,
                    "sampledev"
                )
            } catch (e: Exception) {
                helper.intentFor(
                    R.string.url_instagram_website,
                    "sampledev"
                )
            }
            addSocialLink(
                R.mipmap.instagram,
                R.string.instagram,
                instagramIntent
            )


            // LinkedIn Intent
            val linkedinIntent = try {
                helper.checkInstalled(R.string.id_linkedin_app)
                helper.intentFor(
                    R.string.uri_linkedin_app,
                    "https://www.linkedin.com/in/sampleuser/"
                )
            } catch (e: Exception) {
                helper.intentFor(
                    R.string.url_linkedin_website,
                    "https://www.linkedin.com/in/sampleuser/"
                )
            }
            addSocialLink(
                R.mipmap.linkedin,
                R.string.linkedin,
                linkedinIntent
            )


            // Email
            addSocialLink(
                R.mipmap.email,
                R.string.email,
                IntentHelper.emailIntent("dev@mail.example")
            )


            // Added to items directly as an AboutItem, with a decoded bitmap, a resolved label and
            // an IntentAction, instead of passing resource ids to addSocialLink.
            items += AboutItem(
                decodeResource(context.resources, R.mipmap.android),
                context.getString(R.string.android),
                IntentAction(
                    helper, Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.devsite.example/category/android/")
                    )
                )
            )


            items += AboutItem(
                decodeResource(context.resources, R.mipmap.website),
                context.getString(R.string.website),
                IntentAction(
                    helper, Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://www.devsite.example")
                    )
                )
            )

            // The app's own package name is the argument for the store URIs used by the rate item
            // below.
            val packageName = context.packageName

            // Rate Five Stars
            val rateIntent = helper.intentFor(
                R.string.uri_play_store_app,
                packageName
            )
            // resolveActivity returns null when no installed activity can handle the store-app
            // URI. In that case the web store URL for the same package is used, so the item still
            // opens in a browser.
            addActionItem(
                R.mipmap.star,
                R.string.rate_five_stars,
                if (rateIntent.resolveActivity(helper.context.packageManager) == null) {
                    helper.intentFor(R.string.uri_play_store_app_website, packageName)
                } else rateIntent
            )

            // More Apps by the Developer
            val moreAppsIntent = try {
                helper.intentFor(
                    R.string.url_google_play_store_developer_page,
                    "PLAY_DEVELOPER_ID"
                )
            } catch (e: Exception) {
                helper.intentFor(
                    R.string.url_google_play_store_developer_page,
                    "PLAY_DEVELOPER_ID"
                )
            }
            addActionItem(
                R.mipmap.google_play_store,
                R.string.more_apps,
                moreAppsIntent
            )

            // Version Information
            versionText = try {
                // Flags 0 request only the basic package info, which includes versionName. A
                // NameNotFoundException makes the version text show the error string instead.
                val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                context.getString(R.string.version, packageInfo.versionName)
            } catch (e: PackageManager.NameNotFoundException) {
                context.getString(R.string.error)
            }

            // Share App
            val subject = context.getString(R.string.app_name)
            // The shared text is the web store link for this package, so recipients can open it
            // without the store app.
            val body = context.getString(
                R.string.uri_play_store_app_website, context.packageName
            )
            // ACTION_SEND with a text/plain type lets any text-sharing app receive the subject and
            // body extras.
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject)
            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            addActionItem(R.mipmap.share, R.string.share_app, shareIntent)

            // Update App
            val updatePackageName = context.packageName
            val updateIntent = helper.intentFor(
                R.string.uri_play_store_app,
                updatePackageName
            )
            // The same fallback as the rate item: the web store URL is used when nothing resolves
            // the store-app URI.
            addActionItem(
                R.mipmap.update,
                R.string.update_app,
                if (updateIntent.resolveActivity(helper.context.packageManager) == null) {
                    helper.intentFor(R.string.uri_play_store_app_website, updatePackageName)
                } else updateIntent
            )

            // Feedback
            columns = 2

            addActionItem(
                R.mipmap.feedback,
                R.string.feedback_app,
                IntentHelper.emailIntent("feedback@mail.example")

            )

            // Privacy Policy
            addActionItem(
                R.mipmap.privacy,
                R.string.privacy,
                Intent(Intent.ACTION_VIEW, Uri.parse("http://devsite.example/rootchecker/privacy_policy.html"))
            )

            isCoverVisible = true

            // Optional settings
            isTitleVisible = true

        }
        // Built from the builder's context and bound only after every property and item above has
        // been set.
        val aboutView = AboutPageView(about.context)
        aboutView.bind(about)

        // This container comes from the fragment_info layout inflated in onCreateView. requireView
        // cannot fail here, because onViewCreated runs only after a view exists.
        val container = requireView().findViewById<FrameLayout>(R.id.aboutContainer)
        container.addView(aboutView)



        // Load Native Ad
        nativeAd = NativeAd(activity, getString(R.string.fb_native_info))
        // The listener is attached before loadAd so the result reaches onAdLoaded or onError on
        // this fragment.
        nativeAd!!.setAdListener(this)
        nativeAd?.loadAd()


    }

    override fun onAdLoaded(ad: Ad) {
        Logger.log("AdLoaded")
        // The holder is made visible before the checks below run.
        adContainer?.visibility = View.VISIBLE

        // Callbacks for any ad other than the current nativeAd instance are ignored.
        if (nativeAd == null || nativeAd != ad) {
            return
        }
        // The local copy shadows the field. The method stops if the view was already destroyed and
        // the field cleared.
        val nativeAdContainer = nativeAdContainer ?: return

        // Unregister last ad
        nativeAd?.unregisterView()

        // Each lookup is assigned to a non-null declared type. A missing id therefore throws a
        // NullPointerException, and a wrong widget type throws a ClassCastException. Both are
        // caught below and logged, so a layout mismatch drops the ad instead of crashing the
        // fragment.
        try {
            val adIconView: AdIconView = nativeAdContainer.findViewById(R.id.native_ad_icon)

            val nativeAdTitle: TextView = nativeAdContainer.findViewById(R.id.native_ad_title)
            val nativeAdMedia: MediaView = nativeAdContainer.findViewById(R.id.native_ad_media)
            val nativeAdSocialContext: TextView =
                nativeAdContainer.findViewById(R.id.native_ad_social_context)
            val nativeAdBody: TextView = nativeAdContainer.findViewById(R.id.native_ad_body)
            val sponsoredLabel: TextView = nativeAdContainer
                .findViewById(R.id.native_ad_sponsored_label)
            val nativeAdCallToAction: Button =
                nativeAdContainer.findViewById(R.id.native_ad_call_to_action)


            // The media listener is attached before the views are registered with the ad.
            nativeAdMedia.setListener(AdMediaViewListener())
            // Setting the Text.
            nativeAdTitle.text = nativeAd!!.advertiserName
            nativeAdBody.text = nativeAd!!.adBodyText
            nativeAdSocialContext.text = nativeAd!!.adSocialContext
            // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
            // call to action.
            nativeAdCallToAction.visibility =
                if (nativeAd!!.hasCallToAction()) View.VISIBLE else View.INVISIBLE
            nativeAdCallToAction.text = nativeAd!!.adCallToAction
            sponsoredLabel.text = nativeAd!!.sponsoredTranslation


            // Only the title and the button are passed as clickable views. The media and icon
            // views go to registerViewForInteraction as separate arguments.
            val clickableViews: MutableList<View?> = ArrayList()
            clickableViews.add(nativeAdTitle)
            clickableViews.add(nativeAdCallToAction)
            // Registering a touch listener to count clicks on several views we want
            nativeAd!!.registerViewForInteraction(
                nativeAdContainer,
                nativeAdMedia,
                adIconView,
                clickableViews
            )


            // Each view is tagged with its ad component role for the SDK.
            NativeComponentTag.tagView(
                adIconView, NativeComponentTag.AD_ICON
            )
            NativeComponentTag.tagView(
                nativeAdTitle, NativeComponentTag.AD_TITLE
            )
            NativeComponentTag.tagView(
                nativeAdBody, NativeComponentTag.AD_BODY
            )
            NativeComponentTag.tagView(
                nativeAdSocialContext, NativeComponentTag.AD_SOCIAL_CONTEXT
            )
            NativeComponentTag.tagView(
                nativeAdCallToAction, NativeComponentTag.AD_CALL_TO_ACTION
            )

        } catch (e: Exception) {
            Logger.log("Exception:INflate" + e.localizedMessage)
        }
    }


    /**
     * Injection runs before super.onCreate, so the injected members are ready for the rest of the
     * lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        // The hosting activity must be a CheckRootActivity, otherwise the cast throws a
        // ClassCastException. The component is built from that activity's module and the
        // application's app component.
        DaggerAppComponent
            .builder()
            .activityModule(ActivityModule((activity as CheckRootActivity)))
            .appComponent(MyApplication.get(activity).appComponent)
            .build()
            .inject(this)


        super.onCreate(savedInstanceState)
    }

    /**
     * Unregisters and destroys the ad when the fragment itself is destroyed, after onDestroyView
     * has already run.
     */
    override fun onDestroy() {
        if (nativeAd != null) {
            nativeAd?.unregisterView()
            nativeAd?.destroy()

        }
        super.onDestroy()
    }

    /**
     * The container is cleared first, so a load callback that arrives later hits the null return
     * in onAdLoaded.
     */
    override fun onDestroyView() {
        nativeAdContainer = null
        if (nativeAd != null) {
            nativeAd!!.unregisterView()
            nativeAd?.destroy()

        }
        super.onDestroyView()
    }

    /**
     * Shows a short toast each time a click on a registered view is reported.
     */
    override fun onAdClicked(ad: Ad?) {
        Toast.makeText(
            activity,
            "Ad Clicked",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * A failed load only logs the message, so the ad holder stays GONE.
     */
    override fun onError(ad: Ad?, adError: AdError) {
        Logger.log("Ad failed to load:" + adError.errorMessage)
    }

    override fun onLoggingImpression(ad: Ad?) {
        Logger.debug("onLoggingImpression")
    }

    /**
     * Only logs when the reported ad is the current nativeAd instance.
     */
    override fun onMediaDownloaded(ad: Ad?) {
        if (nativeAd == ad) {
            Logger.debug("Ad Downloaded")

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_info, container, false)
        // The cast assumes the native_ad_container view in fragment_info is a LinearLayout.
        adContainer = root.findViewById<View>(R.id.native_ad_container) as LinearLayout

        // Inflated with adContainer as the parent but with attachToRoot set to false, so the unit
        // gets that parent's layout params but is added explicitly on the next lines.
        val view: LinearLayout = inflater.inflate(
            R.layout.native_ad_unit, adContainer,
            false
        ) as LinearLayout
        nativeAdContainer = view
        adContainer?.addView(view)
        // Hidden until an ad loads. This keeps the empty ad unit off screen.
        adContainer?.visibility = View.GONE
        return root
    }


}

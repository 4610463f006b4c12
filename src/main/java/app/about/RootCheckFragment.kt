/*
 * Shows whether the device looks rooted, and a page of device facts with a native ad below them.
 * Root is judged by finding an su file in the folders of AppUtils.suFolders, and the result is
 * kept in the shared companion flag isRooted. onCreate must set mContext first. onCreateView
 * inflates the page and an ad unit into a hidden container. onViewCreated runs the check, fills
 * the views and starts the ad load. onAdLoaded binds the loaded ad into the unit, and
 * onDestroyView and onDestroy unregister and destroy the ad.
 */
package app.about

import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

import ads.AdMediaViewListener
import callback.DeviceNameCallback
import component.DaggerAppComponent
import dagger.internal.Preconditions
import detection.ContextThreadProvider
import detection.RootChecker
import detection.ThreadProvider
import devicename.DeviceNameLookup
import feature.BluetoothModule
import feature.CpuModule
import feature.DeviceInfoModule
import feature.MemoryModule
import logging.Logger
import module.ActivityModule
import nfc.NfcModule
import utils.AppUtils
import utils.StringUtils

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdIconView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdListener
import com.askfortricks.rootcheck.R
import com.test.myapplication.MyApplication
import com.test.myapplication.activity.CheckRootActivity
import com.test.myapplication.views.CustomTextView

import java.io.File
import java.util.ArrayList

class RootCheckFragment : Fragment(),NativeAdListener {
    /**
     * Set in onCreate before super.onCreate; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    /**
     * Null until onViewCreated assigns it; several text fields below are set to null instead of a
     * value when it is null.
     */
    var deviceInfo: DeviceInfoModule? = null
    var cpuInfo: CpuModule? = null
    var memoryInfo: MemoryModule? = null
    lateinit var nfcMod: NfcModule
    lateinit var bluetoothMod: BluetoothModule
    var deviceName: String? = null;
    /**
     * Inflated in onCreateView and cleared in onDestroyView; onAdLoaded does nothing when it is
     * null, so an ad that loads after the view is gone is never bound.
     */
    var adUnitLayout: LinearLayout? = null
    var nativeAd: NativeAd? = null
    /**
     * Hidden in onCreateView and shown only once an ad has loaded.
     */
    var adContainer: LinearLayout? = null
     companion object{
         /**
          * One flag for every instance of the fragment. onViewCreated writes it, and
          * showRootStatus and the icon, warning and status views read it.
          */
         var isRooted: Boolean = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RootChecker(
            mContext,
            ThreadProvider().thread,
            ContextThreadProvider(mContext).thread
        )
        // Look for an su binary in each of the known paths.
        var isRooted = false
        // Stops at the first folder holding an su file; with no match, or an empty folder list,
        // the flag ends false.
        for (path in AppUtils.suFolders) {
            isRooted = File(path + "/su").exists()
            if (isRooted) {
                Logger.debug("AppUtils", path + " contains su binary")
                break
            }
        }
        // Text written here to tvDevice is replaced by showRootStatus further down, which writes
        // the same view.
        if (isRooted) {
            Logger.debug("Device Rooted")
            val tvDevice = view.findViewById<CustomTextView>(R.id.tvDevice)
            tvDevice?.text = mContext.getString(R.string.rooted)
            RootCheckFragment.isRooted = true
        } else {
            Logger.debug("Device Not Rooted")
            val tvDevice = view.findViewById<CustomTextView>(R.id.tvDevice)
            tvDevice?.text = mContext.getString(R.string.not_rooted_caps)
            RootCheckFragment.isRooted = false
        }
        val request = DeviceNameLookup.Request(requireActivity().applicationContext)
        val deviceNameCallback = DeviceNameCallback(this)
        // Build values are used only when both fields are null; if just one was filled, the other
        // stays null.
        if (request.codename == null && request.model == null) {
            request.codename = Build.DEVICE
            request.model = Build.MODEL
        }
        val lookupRunnable = request.LookupRunnable(deviceNameCallback)
        // Resolve the device name off the main thread.
        val currentLooper: Looper? = Looper.myLooper();
        // On the main thread the lookup runs on a new thread; on any other thread it runs inline
        // and blocks the caller until the callback is done.
        if (currentLooper == Looper.getMainLooper()) {
            val thread = Thread(lookupRunnable)
            thread.start()
        } else {
            lookupRunnable.run()
        }



        deviceInfo = DeviceInfoModule(mContext)
        cpuInfo = CpuModule()
        memoryInfo = MemoryModule(mContext)
        nfcMod = NfcModule(mContext)
        bluetoothMod = BluetoothModule(mContext)
        deviceName = DeviceNameLookup.getName()

        // Reads the companion flag, which was set just above, so the status colour matches the su
        // check.
        showRootStatus(deviceName)
        if (RootCheckFragment.isRooted) {
            view.findViewById<AppCompatImageView>(R.id.imgRoot).setImageResource(R.drawable.ic_checked)
        } else {
            view.findViewById<AppCompatImageView>(R.id.imgRoot)
                .setImageResource(R.drawable.ic_close)
        }
        val sb = StringBuilder()
        val osVersion = Build.VERSION.SDK_INT
        // For SDK 28 with release "9" this builds running + "<b>" + android + "9" + "</b>(Pie)",
        // and SDK 26 ends in "</b>(O)". The version text is appended as null when deviceInfo is
        // null.
        sb.append(mContext.getString(R.string.running)).append("<b>")
            .append(mContext.getString(R.string.android))
            .append(if (deviceInfo != null) StringUtils.orUnknown(Build.VERSION.RELEASE) else null)
        // API 28 and 29 are named here; the inner when covers 19 to 27, and any other level shows
        // "unknown".
        when (osVersion) {
            28 -> sb.append("</b>(Pie)")
            29 -> sb.append("</b>(Q)")
            else -> sb.append("</b>(").append(
                if (deviceInfo != null)
                    when (osVersion) {
                        19 -> "Kitkat"
                        20 -> "Kitkat Watch"
                        21, 22 -> "Lollipop"
                        23 -> "Marshmallow"
                        24, 25 -> "Nougat"
                        26, 27 -> "O"
                        else -> "unknown"
                    }
                else null
            ).append(')')
        }
        view.findViewById<CustomTextView>(R.id.tvOs).text = AppUtils.fromHtml(sb.toString())

        // The warning view is shown only when the device is not rooted.
        view.findViewById<CustomTextView>(R.id.tvWarning).visibility =
            if (RootCheckFragment.isRooted) View.GONE else View.VISIBLE
        view.findViewById<CustomTextView>(R.id.tvWarning).text =
            if (RootCheckFragment.isRooted) mContext.getString(R.string.root_success_message) else mContext.getString(
                R.string.root_warning
            )
        view.findViewById<CustomTextView>(R.id.tvBrand).text =
            if (deviceInfo != null) StringUtils.orUnknown(StringUtils.spacesToUnderscores(Build.BRAND)) else null
        view.findViewById<CustomTextView>(R.id.tvManufacturer).text =
            if (deviceInfo != null) StringUtils.orUnknown(StringUtils.spacesToUnderscores(Build.MANUFACTURER)) else null
        view.findViewById<CustomTextView>(R.id.tvProcessor).text =
            if (deviceInfo != null) StringUtils.orUnknown(Build.HARDWARE) else null
        // Joins the supported ABIs with underscores, so ["arm64-v8a", "armeabi-v7a"] becomes
        // "arm64-v8a_armeabi-v7a". Below Lollipop null is passed on, and an empty ABI array gives
        // "".
        view.findViewById<CustomTextView>(R.id.tvCpu_abi).text =
            if (cpuInfo != null)
                StringUtils.orUnknown(
                    StringUtils.spacesToUnderscores(
                        if (osVersion >= Build.VERSION_CODES.LOLLIPOP) {
                            val cpuAbiSupport = Build.SUPPORTED_ABIS
                            val cpuAbis = StringBuilder()
                            if (cpuAbiSupport.size > 0) {
                                for (s1 in cpuAbiSupport) {
                                    cpuAbis.append(s1).append("_")
                                }
                                // Runs only after at least one ABI was appended, so there is an
                                // underscore to remove; this drops the trailing one.
                                cpuAbis.deleteCharAt(cpuAbis.lastIndexOf("_"))
                            } else
                                cpuAbis.append("")
                            cpuAbis.toString()
                        } else null
                    )
                )
            else null
        view.findViewById<CustomTextView>(R.id.tvCpu_abi).isSelected = true
        // Stays null when memoryInfo is null, and the view then shows "null".
        var totalMemory: Float? = null
        memoryInfo?.let {
            val memInfo = ActivityManager.MemoryInfo()
            val activityManager =
                it.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val totalMem = if (activityManager != null) {
                activityManager.getMemoryInfo(memInfo)
                // totalMem is in bytes; with no ActivityManager the value is 0, which shows as
                // 0.0.
                memInfo.totalMem
            } else 0L
            // Bytes to GiB.
            totalMemory = totalMem / 1.0737418E9f
        }
        // Shows the float as is: 4294967296 bytes divided by 1.0737418E9 gives 4.0, and no
        // rounding or unit is added.
        view.findViewById<CustomTextView>(R.id.tvTotal_memory).text =
            totalMemory.toString()
        // Each feature row shows yes or no from PackageManager.hasSystemFeature for one feature.
        view.findViewById<CustomTextView>(R.id.tvGPS).text =
            if (mContext.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS)
            ) mContext.getString(R.string.yes)
            else mContext.getString(R.string.no)
        view.findViewById<CustomTextView>(R.id.tvWifi).text =
            if (mContext.packageManager.hasSystemFeature(PackageManager.FEATURE_WIFI))
                mContext.getString(R.string.yes)
            else mContext.getString(R.string.no)

        view.findViewById<CustomTextView>(R.id.tvBluetooth).text =
            if (bluetoothMod.context.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)
            )
                mContext.getString(R.string.yes)
            else mContext.getString(R.string.no)
        // NFC is judged by whether the module holds an adapter, not by a system feature flag.
        view.findViewById<CustomTextView>(R.id.tvNfc).text = if (nfcMod.nfcAdapter != null)
            mContext.getString(R.string.yes)
        else mContext.getString(R.string.no)
        view.findViewById<CustomTextView>(R.id.tvusb_otg).text =
            if (mContext.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_USB_HOST)
            )
                mContext.getString(R.string.yes)
            else mContext.getString(R.string.no)
        // Fingerprint is reported only from API 23 (M) onward; older levels always show no.
        view.findViewById<CustomTextView>(R.id.tvFingerprint).text =
            if (osVersion >= Build.VERSION_CODES.M && mContext.packageManager
                    .hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)
            )
                mContext.getString(R.string.yes)
            else mContext.getString(R.string.no)
        // loadAd returns at once; the result comes back through the NativeAdListener callbacks of
        // this fragment.
        nativeAd = NativeAd(activity, getString(R.string.fb_native_live_rootcheck))
        nativeAd!!.setAdListener(this)
        nativeAd?.loadAd()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Build the component and take the context it provides.
        val context = DaggerAppComponent.builder().activityModule(ActivityModule(activity as CheckRootActivity))
            .appComponent(MyApplication.get(activity).appComponent).build().context()
        // Throws NullPointerException with this message when the component returns a null context.
        Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable component method")
        mContext = context
        // mContext is assigned before super.onCreate, so it is ready before any view callback
        // runs.
        super.onCreate(savedInstanceState)
    }


    override fun onDestroy() {
        // The same nativeAd may already have been unregistered and destroyed in onDestroyView; the
        // field is not cleared there.
        if (nativeAd != null) {
            nativeAd!!.unregisterView()
            nativeAd?.destroy()
        }
        super.onDestroy()
    }
    override fun onDestroyView() {
        // Clearing this makes a late onAdLoaded return before touching views that no longer exist.
        adUnitLayout = null
        if (nativeAd != null) {
            nativeAd!!.unregisterView()
            nativeAd?.destroy()
        }
        super.onDestroyView()
    }

    /**
     * Builds HTML with a green or red status from the companion isRooted; a null deviceName is
     * appended as the text "null".
     */
    fun showRootStatus(deviceName: String?) {
        // Uses getView, so nothing is written when the fragment has no view yet.
        val tvRoot = view?.findViewById<CustomTextView>(R.id.tvDevice)
        tvRoot?.let {
            it.text = AppUtils.fromHtml(
                mContext.getString(R.string.your) + "" + deviceName +
                        if (isRooted) "<font color=green>" + mContext.getString(
                            R.string.is_rooted
                        ) + "</font>" else "<font color=red>" + mContext.getString(
                            R.string.is_not_rooted
                        ) + "</font>"
            )
        }

    }

    override fun onAdClicked(ad: Ad?) {
            Toast.makeText(
                activity,
                "Ad Clicked",
                Toast.LENGTH_SHORT
            ).show()
    }

    override fun onError(ad: Ad?, adError: AdError?) {
        // Logs the error's string form followed by the literal text ".getErrorMessage()".
        Logger.info("Ad failed to load:" + adError + ".getErrorMessage()")
    }

    override fun onAdLoaded(ad: Ad?) {
        Logger.info("AdLoaded")
        // The container becomes visible before the ad identity and layout checks, so it shows even
        // when binding is skipped.
        adContainer?.visibility = View.VISIBLE
        // Only the ad this fragment created is bound; callbacks for any other ad are ignored.
        if (nativeAd != null && nativeAd == ad) {
            if (adUnitLayout == null) {
                return
            }
            // Clears any earlier registration before the views are registered again below.
            nativeAd!!.unregisterView()
            // A missing view or wrong view type throws here; the catch logs it and leaves the unit
            // partly filled.
            try {
                // Create native UI using the ad metadata.
                val nativeAdIcon = adUnitLayout!!.findViewById<View>(R.id.native_ad_icon) as AdIconView
                val nativeAdTitle = adUnitLayout!!.findViewById<View>(R.id.native_ad_title) as TextView
                val nativeAdMedia = adUnitLayout!!.findViewById<View>(R.id.native_ad_media) as MediaView
                val nativeAdSocialContext =
                    adUnitLayout!!.findViewById<View>(R.id.native_ad_social_context) as TextView
                val nativeAdBody = adUnitLayout!!.findViewById<View>(R.id.native_ad_body) as TextView
                val sponsoredLabel =
                    adUnitLayout!!.findViewById<View>(R.id.native_ad_sponsored_label) as TextView
                val nativeAdCallToAction =
                    adUnitLayout!!.findViewById<View>(R.id.native_ad_call_to_action) as Button
                nativeAdMedia.setListener(AdMediaViewListener())

                // Set the Text.
                nativeAdTitle.text = nativeAd!!.advertiserName
                nativeAdBody.text = nativeAd!!.adBodyText
                nativeAdSocialContext.text = nativeAd!!.adSocialContext
                // INVISIBLE keeps the button's space in the layout when there is no call to
                // action.
                nativeAdCallToAction.visibility =
                    if (nativeAd!!.hasCallToAction()) View.VISIBLE else View.INVISIBLE
                nativeAdCallToAction.text = nativeAd!!.adCallToAction
                sponsoredLabel.text = nativeAd!!.sponsoredTranslation

                // Create a list of clickable views
                val clickableViews: MutableList<View> = ArrayList()
                clickableViews.add(nativeAdTitle)
                clickableViews.add(nativeAdCallToAction)

                nativeAd!!.registerViewForInteraction(
                    adUnitLayout!!,
                    nativeAdMedia,
                    nativeAdIcon,
                    clickableViews
                )
                // Tag each view individually.
                NativeAdBase
                    .NativeComponentTag
                    .tagView(nativeAdIcon, NativeAdBase.NativeComponentTag.AD_ICON)
                NativeAdBase
                    .NativeComponentTag
                    .tagView(nativeAdTitle, NativeAdBase.NativeComponentTag.AD_TITLE)
                NativeAdBase
                    .NativeComponentTag
                    .tagView(nativeAdBody, NativeAdBase.NativeComponentTag.AD_BODY)
                NativeAdBase
                    .NativeComponentTag.tagView(
                    nativeAdSocialContext,
                    NativeAdBase.NativeComponentTag.AD_SOCIAL_CONTEXT
                )
                NativeAdBase
                    .NativeComponentTag.tagView(
                    nativeAdCallToAction,
                    NativeAdBase.NativeComponentTag.AD_CALL_TO_ACTION
                )

            } catch (e: Exception) {
                Logger.info("Exception:INflate" + e.localizedMessage)
            }
        }
    }

    override fun onLoggingImpression(ad: Ad?) {
        Logger.debug("onLoggingImpression")
    }


    override fun onMediaDownloaded(ad: Ad?) {
        // Logs only for the ad this fragment created.
        if (nativeAd == ad) {
            Logger.debug("Ad Downloaded")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view: View = inflater.inflate(R.layout.fragment_root_check, container, false)
        // Throws ClassCastException when the container view in the layout is not a LinearLayout.
        adContainer = view.findViewById<View>(R.id.native_ad_container) as LinearLayout

        // Inflated with attach false and then added by addView, so the unit is a child of the
        // container, which stays hidden until onAdLoaded.
        adUnitLayout =
            inflater.inflate(R.layout.native_ad_unit, adContainer, false) as LinearLayout
        adContainer?.addView(adUnitLayout)
        adContainer?.visibility = View.GONE
        return view
    }

}

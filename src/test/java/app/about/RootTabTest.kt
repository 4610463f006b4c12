/*
 * Starts the real activity with AppUtils.suFolders pointed at a temporary folder, so the rooted
 * and BusyBox results depend only on files each test creates there. It checks the Root tab's
 * status line, icon, warning and device facts, and the BusyBox tab's status line. isRooted and
 * suFolders are both static, so both are restored after each test.
 */
package app.about

import android.app.Activity
import android.os.Build
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.askfortricks.rootcheck.R
import com.test.myapplication.activity.CheckRootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import utils.AppUtils

@RunWith(RobolectricTestRunner::class)
class RootTabTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * JUnit makes a new instance for each test, so this captures the folders in place before the
     * test changes them.
     */
    private val suFolders = AppUtils.suFolders

    /** The su folders are an empty temporary folder, whatever this host holds. */
    @Before
    fun pointAtEmptyFolder() {
        AppUtils.suFolders = arrayOf(folder.root.path)
    }

    @After
    fun restore() {
        AppUtils.suFolders = suFolders
        RootCheckFragment.isRooted = false
    }

    /** Starts the app; the device-name lookup runs on its own thread and posts to the main looper. */
    private fun start(): CheckRootActivity {
        val activity = Robolectric.buildActivity(CheckRootActivity::class.java).setup().get()
        // Fifty rounds of a 10 ms sleep followed by a looper idle give the lookup thread about
        // half a second to post its result, and let that result run.
        repeat(50) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * createdFromResId gives the drawable resource the icon was loaded from.
     */
    private fun Activity.icon() = shadowOf(findViewById<ImageView>(R.id.imgRoot).drawable).createdFromResId

    @Test
    fun rootTabShowsNotRootedAndTheDeviceFacts() {
        val activity = start()

        val deviceLine = activity.text(R.id.tvDevice)
        assertTrue(deviceLine, deviceLine.startsWith("Your "))
        assertTrue(deviceLine, deviceLine.contains(Build.MODEL, ignoreCase = true))
        // The line reads "Your <device name> is not rooted"; the model is matched ignoring case.
        assertTrue(deviceLine, deviceLine.endsWith(" is not rooted"))
        assertFalse(RootCheckFragment.isRooted)
        assertEquals(R.drawable.ic_close, activity.icon())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tvWarning).visibility)
        assertEquals(activity.getString(R.string.root_warning), activity.text(R.id.tvWarning))
        assertTrue(activity.text(R.id.tvOs).startsWith("Running Android " + Build.VERSION.RELEASE))
        assertEquals(Build.BRAND, activity.text(R.id.tvBrand))
        assertEquals(Build.MANUFACTURER, activity.text(R.id.tvManufacturer))
        assertEquals(Build.HARDWARE, activity.text(R.id.tvProcessor))
        // For example, ABIs arm64-v8a and armeabi-v7a must show as "arm64-v8a_armeabi-v7a".
        assertEquals(Build.SUPPORTED_ABIS.joinToString("_"), activity.text(R.id.tvCpu_abi))
        // toFloat throws if the line is not a plain number, so this also checks the format.
        assertTrue(activity.text(R.id.tvTotal_memory).toFloat() >= 0f)
        for (id in listOf(R.id.tvGPS, R.id.tvWifi, R.id.tvBluetooth, R.id.tvNfc, R.id.tvusb_otg, R.id.tvFingerprint)) {
            // Each feature line must be exactly "Yes" or "No", whatever the host supports.
            assertTrue(activity.text(id) in listOf("Yes", "No"))
        }
    }

    @Test
    fun busyBoxTabShowsNotInstalledWithoutABusyBoxBinary() {
        val activity = start()
        activity.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()

        // The empty folder holds no busybox, so the search finds none.
        assertEquals("BusyBox is not installed", activity.text(R.id.tvBBInstallStatus))
    }

    @Test
    fun suAndBusyBoxInAListedFolderShowRootedAndInstalled() {
        folder.newFile("su")
        folder.newFile("busybox")
        // The missing first folder checks that the search moves past a folder that does not exist.
        AppUtils.suFolders = arrayOf(folder.root.path + "/missing", folder.root.path)

        val activity = start()

        val deviceLine = activity.text(R.id.tvDevice)
        assertTrue(deviceLine, deviceLine.contains(Build.MODEL, ignoreCase = true))
        assertTrue(deviceLine, deviceLine.endsWith(" is rooted"))
        assertTrue(RootCheckFragment.isRooted)
        assertEquals(R.drawable.ic_checked, activity.icon())
        // The warning view is hidden, yet it still carries the success text.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.tvWarning).visibility)
        assertEquals(activity.getString(R.string.root_success_message), activity.text(R.id.tvWarning))
        assertEquals("BusyBox is installed", activity.text(R.id.tvBBInstallStatus))
    }
}

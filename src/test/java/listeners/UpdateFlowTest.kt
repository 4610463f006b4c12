package listeners

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import b6.b_2
import com.test.myapplication.activity.CheckRootActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {
    private lateinit var manager: b_2

    /** Starts the app with the update service reporting the given availability and install status. */
    private fun start(availability: Int, installStatus: Int = 0): CheckRootActivity {
        val controller = Robolectric.buildActivity(CheckRootActivity::class.java)
        manager = controller.get().getAppUpdateManager()
        manager.reset()
        manager.updateAvailability = availability
        manager.installStatus = installStatus
        controller.setup()
        idle()
        return controller.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @After
    fun restore() = manager.reset()

    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun shown(activity: Activity, text: String) =
        textViews(activity.window.decorView).firstOrNull { it.text.toString() == text }

    @Test
    fun noUpdateStartsNoFlowAndRegistersNoListener() {
        start(availability = 1)
        assertEquals(-1, manager.startedFlowType)
        assertTrue(manager.listeners.isEmpty())
    }

    @Test
    fun availableUpdateRunsFlexibleFlowUntilInstalled() {
        val activity = start(availability = 2)
        assertEquals(0, manager.startedFlowType)
        assertSame(activity, manager.startedFlowActivity)
        assertEquals(listOf(activity.installStateListener.a()), manager.listeners)

        manager.deliverInstallState(11)
        idle()
        assertTrue(shown(activity, "An update has just been downloaded.") != null)
        shown(activity, "RESTART")!!.performClick()
        idle()
        assertEquals(4, manager.installStatus)
        assertTrue(manager.listeners.isEmpty())
    }

    @Test
    fun resumeWithDownloadedAndUpdateInProgressShowsSnackbarAndResumesImmediateFlow() {
        val activity = start(availability = 3, installStatus = 11)
        assertTrue(shown(activity, "An update has just been downloaded.") != null)
        assertTrue(shown(activity, "RESTART") != null)
        assertEquals(1, manager.startedFlowType)
        assertTrue(manager.listeners.isEmpty())
    }

    @Test
    fun updateResultOtherThanOkShowsFailureToast() {
        val activity = start(availability = 1)
        activity.onActivityResult(1991, Activity.RESULT_OK, null)
        assertNull(ShadowToast.getLatestToast())
        activity.onActivityResult(1991, Activity.RESULT_CANCELED, null)
        assertEquals("App Update failed, please try again on the next app launch.", ShadowToast.getTextOfLatestToast())
    }
}

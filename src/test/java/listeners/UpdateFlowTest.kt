/*
 * Tests CheckRootActivity's in-app update handling against Play Core's FakeAppUpdateManager.
 * start() constructs the activity without running its lifecycle, swaps a recording Fake into its
 * appUpdateManager field, and lets each test put the fake into a chosen state before setup runs.
 * Every flow the activity requests is logged as a pair of update type and request code. The tests
 * check whether an install listener is registered by looking for the fake's install-status
 * receiver, and they find the snackbar's message and action by walking the window's text views.
 */
package listeners

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.test.myapplication.activity.CheckRootActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {
    /** Play's fake, noting each flow the app asks for (type to request code): it refuses those it has no intent for. */
    private class Fake(context: Context) : FakeAppUpdateManager(context) {
        /**
         * Holds the calls in order, so a test can assert both how many flows were requested and
         * which ones.
         */
        val requestedFlows = mutableListOf<Pair<Int, Int>>()

        /**
         * Records the call before delegating, so a flow the fake refuses is still logged.
         */
        override fun startUpdateFlowForResult(info: AppUpdateInfo, type: Int, activity: Activity, requestCode: Int): Boolean {
            requestedFlows += type to requestCode
            return super.startUpdateFlowForResult(info, type, activity, requestCode)
        }
    }

    /**
     * Set anew by every start(); reading it before start() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fake: Fake

    /** Starts the app with the fake as its update manager, in the state [prepare] leaves it. */
    private fun start(prepare: Fake.(Activity) -> Unit = {}): CheckRootActivity {
        // Only constructs the activity; none of its lifecycle has run yet, so its update manager
        // can still be replaced before onCreate.
        val controller = Robolectric.buildActivity(CheckRootActivity::class.java)
        // prepare runs with the fake as its receiver and the not-yet-started activity as its
        // argument, which a test needs in order to start a flow on the fake before launch.
        fake = Fake(RuntimeEnvironment.getApplication()).apply { prepare(controller.get()) }
        // Class.getField finds only public fields, so this lookup depends on appUpdateManager
        // being exposed as a public field. It holds a Lazy, which is why the fake is wrapped in
        // lazyOf.
        CheckRootActivity::class.java.getField("appUpdateManager").apply { isAccessible = true }
            .set(controller.get(), lazyOf(fake))
        // Runs create, start, postCreate, resume and visible, so every update check the activity
        // makes in those callbacks goes to the fake.
        controller.setup()
        idle()
        return controller.get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fake keeps a receiver for install states registered while it has a listener. */
    private fun listenerRegistered() = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .any { it.intentFilter.hasAction("com.google.android.play.core.install.ACTION_INSTALL_STATUS") }

    /**
     * Collects TextViews depth-first in child order; views that are neither TextView nor ViewGroup
     * add nothing. Buttons are TextViews, so a snackbar's action is found as well.
     */
    private fun textViews(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Matches the whole text exactly and returns the first hit, or null when nothing on screen
     * shows that text.
     */
    private fun shown(activity: Activity, text: String) =
        textViews(activity.window.decorView).firstOrNull { it.text.toString() == text }

    @Test
    fun noUpdateStartsNoFlowAndRegistersNoListener() {
        start()
        assertEquals(emptyList<Pair<Int, Int>>(), fake.requestedFlows)
        assertFalse(listenerRegistered())
    }

    @Test
    fun availableUpdateRunsFlexibleFlowUntilInstalled() {
        // setUpdateAvailable(2) makes the fake report an available update, so the activity's check
        // finds one during setup.
        val activity = start { setUpdateAvailable(2) }
        // Exactly one flow is requested, a flexible one with request code 1991.
        assertEquals(listOf(AppUpdateType.FLEXIBLE to 1991), fake.requestedFlows)
        assertTrue(fake.isConfirmationDialogVisible)
        assertTrue(listenerRegistered())

        fake.userAcceptsUpdate()
        fake.downloadStarts()
        fake.downloadCompletes()
        // Drains the looper so the install-state callback has shown the downloaded snackbar before
        // it is looked up.
        idle()
        assertNotNull(shown(activity, "An update has just been downloaded."))
        // The `!!` fails the test if the snackbar has no RESTART action. Clicking it is expected
        // to start the install, which the fake shows as its install splash screen.
        shown(activity, "RESTART")!!.performClick()
        idle()
        assertTrue(fake.isInstallSplashScreenVisible)
        fake.installCompletes()
        // After the install completes, the install-status receiver is expected to be gone.
        assertFalse(listenerRegistered())
    }

    @Test
    fun resumeWithDownloadedAndUpdateInProgressShowsSnackbarAndResumesImmediateFlow() {
        // A flexible update from an earlier launch, downloaded but not installed.
        val activity = start {
            // The fake passes through a whole flexible update before the activity exists, so at
            // launch it already reports a downloaded update with an update in progress.
            setUpdateAvailable(2)
            startUpdateFlow(appUpdateInfo.result, it, AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))
            userAcceptsUpdate()
            downloadStarts()
            downloadCompletes()
        }
        // The snackbar is expected straight after launch, without any idle() beyond the one inside
        // start().
        assertNotNull(shown(activity, "An update has just been downloaded."))
        assertNotNull(shown(activity, "RESTART"))
        // The fake gives no flow intent for an update in progress, so it refuses: isImmediateFlowVisible stays false.
        assertEquals(listOf(AppUpdateType.IMMEDIATE to 1991), fake.requestedFlows)
        // No install listener is registered on this resume path.
        assertFalse(listenerRegistered())
    }

    @Test
    fun updateResultOtherThanOkShowsFailureToast() {
        val activity = start()
        // onActivityResult is called directly with the request code the flows use. RESULT_OK is
        // expected to show no toast, so the latest toast stays null.
        activity.onActivityResult(1991, Activity.RESULT_OK, null)
        assertNull(ShadowToast.getLatestToast())
        // A cancelled result must produce the failure toast.
        activity.onActivityResult(1991, Activity.RESULT_CANCELED, null)
        assertEquals("App Update failed, please try again on the next app launch.", ShadowToast.getTextOfLatestToast())
    }
}

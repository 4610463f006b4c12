/*
 * Typed as (Any?) -> Any so that UpdateInfoListener can call it; it casts its argument to
 * AppUpdateInfo and always returns Unit.
 */
package listeners

import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.test.myapplication.activity.CheckRootActivity
import com.test.myapplication.activity.InstallStateListener

/**
 * Gets the update info on create: an available update registers the activity's install-state
 * listener and starts the flexible flow.
 */
class UpdateInfoCallback(private val activity: CheckRootActivity) : (Any?) -> Any {
    override fun invoke(obj: Any?): Any {
        // An argument of any other type throws ClassCastException.
        val info = obj as AppUpdateInfo
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            val manager = activity.getAppUpdateManager()
            manager.registerListener(activity.installStateListener.value as InstallStateListener)
            try {
                // FLEXIBLE lets the app keep running while the update downloads; the activity
                // receives the flow's result under request code 1991.
                manager.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 1991)
            } catch (e: IntentSender.SendIntentException) {
                // A failed launch is only printed: no flow starts, and the listener stays
                // registered.
                e.printStackTrace()
            }
        }
        return Unit
    }
}

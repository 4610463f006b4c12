package listeners

import android.content.IntentSender
import b6.a_2
import com.test.myapplication.activity.CheckRootActivity
import com.test.myapplication.activity.InstallStateListener
import d9.l_2
import e9.d_2

/**
 * Gets the update info on create: an available update registers the activity's install-state
 * listener and starts the flexible flow.
 */
class UpdateInfoCallback(private val activity: CheckRootActivity) : d_2(1), l_2 {
    override fun b(obj: Any?): Any {
        val info = obj as a_2
        // 2: an update is available; flow type 0: flexible.
        if (info.a == 2) {
            val manager = activity.getAppUpdateManager()
            manager.b(activity.installStateListener.a() as InstallStateListener)
            try {
                manager.e(info, 0, activity)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }
        }
        return x8.f.a
    }
}

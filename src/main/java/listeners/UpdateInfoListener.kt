/*
 * Adapts a Play task's success event to the plain function callback; failures and cancellations
 * are not handled here.
 */
package listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo

/** Hands the update info of a finished request to the callback. */
class UpdateInfoListener(private val callback: (Any?) -> Any) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(result: AppUpdateInfo) {
        callback(result)
    }
}

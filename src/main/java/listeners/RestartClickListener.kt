/*
 * On tap, asks the activity's AppUpdateManager to install the already downloaded flexible update,
 * which restarts the app.
 */
package listeners

import android.view.View
import com.test.myapplication.activity.CheckRootActivity

/** The snackbar's RESTART action: completes the downloaded update. */
class RestartClickListener(private val activity: CheckRootActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.getAppUpdateManager().completeUpdate()
    }
}

/*
 * Builds a plain-text ACTION_SEND intent with the app name as subject and, as text, the store web
 * link formatted with this package name. Wrapping it in a chooser makes the user pick an app every
 * time.
 */
package listeners

import android.content.Intent
import android.view.View
import com.askfortricks.rootcheck.R
import com.test.myapplication.activity.CheckRootActivity

/** Shares the app's store web link as plain text. */
class ShareClickListener(private val activity: CheckRootActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.uri_play_store_app_website, activity.packageName))
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }
}

/*
 * Starts the intent from the helper's context on each tap; the tapped view itself is not used.
 */
package app.intents

import android.content.Intent
import android.view.View

/** Starts [intent] when its about item is tapped. */
class IntentAction(private val helper: IntentHelper, private val intent: Intent) : View.OnClickListener {

    override fun onClick(view: View) {
        helper.context.startActivity(intent)
    }
}

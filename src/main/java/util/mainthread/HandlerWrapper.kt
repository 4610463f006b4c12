/*
 * Forwards straight to Handler.post, which returns false when its looper is quitting.
 */
package util.mainthread

import android.os.Handler

/** A HandlerHolder that posts to the given Handler. */
class HandlerWrapper(private val handler: Handler) : HandlerHolder {
    override fun post(runnable: Runnable): Boolean = handler.post(runnable)
}

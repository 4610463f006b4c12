/*
 * Sends messages at verbose, debug, info or error level under the fixed tag. The exception is
 * debug(tag, msg), which uses the caller's tag.
 */
package logging

import android.util.Log

/** The app's log, over android.util.Log. */
object Logger {
    private const val TAG = "RootCheck"

    fun log(msg: String) {
        Log.v(TAG, msg)
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun error(msg: String) {
        Log.e(TAG, msg)
    }
}

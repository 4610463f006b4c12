/*
 * Captures the thread of the context's main Looper once, at construction.
 */
package detection

import android.content.Context

/** The main thread of the given context. */
class ContextThreadProvider(context: Context) {
    val thread: Thread = context.mainLooper.thread
}

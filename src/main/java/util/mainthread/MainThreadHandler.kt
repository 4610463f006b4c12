/*
 * Creates a Handler on the main looper, asking for an asynchronous one so its messages skip
 * synchronization barriers, and exposes it wrapped in HandlerWrapper.
 */
package util.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Suppress("DEPRECATION")
object MainThreadHandler {

    /**
     * Null when handler creation throws anything besides the caught NoSuchMethodException.
     */
    val instance: HandlerHolder? =
        runCatching { HandlerWrapper(createMainHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Prefers an async Handler; before API 28 this needs the hidden constructor.
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        } else {
            try {
                // Hidden constructor taking looper, callback and an async flag; passing true
                // requests async delivery.
                return Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                    .newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to regular constructor.
                Handler(looper)
            }
        }
    }
}

/*
 * Picks a display name from a model and a codename. It works either for this device directly or
 * through a Request, whose runnable posts the result to the main thread.
 */
package devicename

import android.content.Context
import android.os.Build
import callback.DeviceNameCallback
import util.mainthread.MainThreadHandler

/** Names a device from its codename and model. */
object DeviceNameLookup {

    /** This device's name. */
    @JvmStatic
    fun getName(): String = name(Build.DEVICE, Build.MODEL)

    /** The model, else the codename, capitalized; "unknown" when neither is known. */
    private fun name(codename: String?, model: String?): String {
        val known = if (model.isNullOrBlank()) codename else model
        // For example, model "pixel" gives "Pixel"; a blank model with codename "abc" gives "Abc";
        // both null or blank give "unknown".
        return if (known.isNullOrBlank()) "unknown" else known.replaceFirstChar { it.uppercaseChar() }
    }

    /** A lookup of the device with the given codename and model. */
    class Request(val context: Context) {
        var codename: String? = null
        var model: String? = null

        /** Names the device and hands the name to the callback on the main thread. */
        inner class LookupRunnable(private val callback: DeviceNameCallback) : Runnable {
            override fun run() {
                val deviceName = name(codename, model)
                // Without a MainThreadHandler instance the post is skipped, and the callback never
                // runs.
                MainThreadHandler.instance?.post(Runnable { callback.onFinished(deviceName) })
            }
        }
    }
}

package listeners

import k6.g_2

/** Hands the update info of a finished request to the callback. */
class UpdateInfoListener(private val callback: UpdateInfoCallback) : g_2.Listener {
    override fun a(result: Any?) {
        callback.b(result)
    }
}

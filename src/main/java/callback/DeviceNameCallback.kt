/*
 * Passes a finished device-name lookup straight to RootCheckFragment.showRootStatus, and keeps the
 * fragment until then.
 */
package callback

import app.about.RootCheckFragment

/** Shows the looked-up device name in the fragment's root status line. */
class DeviceNameCallback(private val fragment: RootCheckFragment) {
    fun onFinished(name: String) {
        fragment.showRootStatus(name)
    }
}

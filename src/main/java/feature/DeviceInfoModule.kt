package feature

import android.content.Context

/** The device facts source for the Root tab. */
class DeviceInfoModule(val context: Context)

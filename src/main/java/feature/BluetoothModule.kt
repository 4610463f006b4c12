package feature

import android.content.Context

/** The Bluetooth facts source for the Root tab: its context reaches the PackageManager. */
class BluetoothModule(val context: Context)

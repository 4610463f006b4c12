package feature

import android.content.Context

/** The memory facts source for the Root tab: its context reaches the ActivityManager. */
class MemoryModule(val context: Context)

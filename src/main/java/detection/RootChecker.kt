/*
 * Does its whole check in the constructor; the object keeps no state afterwards.
 */
package detection

import android.content.Context
import utils.AppUtils
import utils.PreferenceUtils
import java.io.File

/**
 * Looks for a busybox binary in the AppUtils.suFolders folders and stores the answer as
 * pref_key_is_BusyBoxInstalled at once, so the BusyBox tab reads it after this. The store is written
 * to disk in the background on the main thread, and directly on any other.
 */
class RootChecker(context: Context, callerThread: Thread, mainThread: Thread) {
    init {
        // any stops at the first folder that holds busybox; an empty folder list gives false.
        val installed = AppUtils.suFolders.any { File(it, "busybox").exists() }
        val editor = PreferenceUtils(context).sharedPreferences.edit()
            .putBoolean("pref_key_is_BusyBoxInstalled", installed)
        // Thread equality is identity, so only the main thread object itself takes apply().
        if (callerThread == mainThread) editor.apply() else editor.commit()
    }
}

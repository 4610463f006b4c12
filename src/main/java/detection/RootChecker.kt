package detection

import android.content.Context
import com.google.android.gms.internal.ads.kr0
import utils.PreferenceUtils
import java.io.File

/**
 * Looks for a busybox binary in the kr0.t_3 folders and stores the answer as
 * pref_key_is_BusyBoxInstalled at once, so the BusyBox tab reads it after this. The store is written
 * to disk in the background on the main thread, and directly on any other.
 */
class RootChecker(context: Context, callerThread: Thread, mainThread: Thread) {
    init {
        val installed = kr0.t_3.any { File(it, "busybox").exists() }
        val editor = PreferenceUtils(context).sharedPreferences.edit()
            .putBoolean("pref_key_is_BusyBoxInstalled", installed)
        if (callerThread == mainThread) editor.apply() else editor.commit()
    }
}

/*
 * Opens the default shared preferences. Every instance reads the same store, so a value
 * RootChecker writes is visible to any other reader.
 */
package utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import javax.inject.Inject

/** The app's default shared preferences. */
class PreferenceUtils @Inject constructor(context: Context) {
    @Suppress("DEPRECATION")
    val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
}

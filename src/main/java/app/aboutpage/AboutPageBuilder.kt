/*
 * Collects the about page's texts, pictures and layout settings in plain mutable properties, and
 * its tappable items in the order they are added. AboutPageView.bind reads all of them when it
 * runs, so they must be set before binding. addActionItem resolves its resource ids at once and
 * shares one IntentHelper across items.
 */
package app.aboutpage

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import app.intents.IntentAction
import app.intents.IntentHelper

/** The about page's settings and items, which AboutPageView shows. */
class AboutPageBuilder(context: Context?) {
    /**
     * A null context fails here with a NullPointerException, before any item can be built.
     */
    val context: Context = context!!
    val intentHelper = IntentHelper(this.context)
    val items = ArrayList<AboutItem>()

    var appIcon: Bitmap? = null
    var appName: String? = null
    var profilePicture: Bitmap? = null
    var coverPicture: Bitmap? = null
    var isProfileRound = false
    var textSize = 14
    var developerName: String? = null
    var subtitle: String? = null
    var descriptionLines = 3
    var description: String? = null
    var columns = 3
    var versionText: String? = null
    var isCoverVisible = false
    var isTitleVisible = false

    fun addSocialLink(iconRes: Int, titleRes: Int, intent: Intent) = addActionItem(iconRes, titleRes, intent)

    fun addActionItem(iconRes: Int, titleRes: Int, intent: Intent) {
        items += AboutItem(
            BitmapFactory.decodeResource(context.resources, iconRes),
            context.getString(titleRes),
            IntentAction(intentHelper, intent)
        )
    }
}

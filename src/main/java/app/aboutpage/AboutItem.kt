package app.aboutpage

import android.graphics.Bitmap
import app.intents.IntentAction

/** One tappable entry of the about page. */
class AboutItem(val icon: Bitmap, val title: String, val action: IntentAction)

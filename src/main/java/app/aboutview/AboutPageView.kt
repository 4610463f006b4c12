/*
 * Inflates the about_page layout into itself once, at construction. bind then copies an
 * AboutPageBuilder's settings into the views it finds and appends one text cell per item to the
 * grid. Each cell shows the item's icon above its title and passes taps to the item's
 * IntentAction.
 */
package app.aboutview

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import app.aboutpage.AboutPageBuilder
import com.askfortricks.rootcheck.R

/** Shows an about page: cover, profile, texts, the items in a grid and the version. */
class AboutPageView(context: Context) : FrameLayout(context) {

    init {
        View.inflate(context, R.layout.about_page, this)
    }

    fun bind(page: AboutPageBuilder) {
        val cover = findViewById<ImageView>(R.id.aboutCover)
        cover.setImageBitmap(page.coverPicture)
        // GONE rather than INVISIBLE, so a hidden cover takes up no space.
        cover.visibility = if (page.isCoverVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.aboutProfile).setImageDrawable(
            RoundedBitmapDrawableFactory.create(resources, page.profilePicture).apply { isCircular = page.isProfileRound }
        )
        findViewById<TextView>(R.id.aboutName).text = page.developerName
        findViewById<TextView>(R.id.aboutSubtitle).text = page.subtitle
        findViewById<TextView>(R.id.aboutDescription).apply {
            text = page.description
            maxLines = page.descriptionLines
            // The Int is read as scaled pixels, so the default of 14 gives 14sp.
            textSize = page.textSize.toFloat()
        }
        findViewById<View>(R.id.aboutTitle).visibility = if (page.isTitleVisible) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.aboutAppIcon).setImageBitmap(page.appIcon)
        findViewById<TextView>(R.id.aboutAppName).text = page.appName
        findViewById<TextView>(R.id.aboutVersion).text = page.versionText

        val grid = findViewById<GridLayout>(R.id.aboutItems)
        grid.columnCount = page.columns
        for (item in page.items) {
            val cell = TextView(context)
            cell.text = item.title
            cell.gravity = Gravity.CENTER
            cell.setPadding(8, 16, 8, 16)
            cell.setCompoundDrawablesWithIntrinsicBounds(null, BitmapDrawable(resources, item.icon), null, null)
            cell.setOnClickListener(item.action)
            // UNDEFINED rows let the grid place cells in item order and wrap after columnCount.
            // Width 0 with column weight 1 splits the width evenly, so with 2 columns each cell
            // gets half.
            grid.addView(cell, GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED), GridLayout.spec(GridLayout.UNDEFINED, 1f)).apply { width = 0 })
        }
    }
}

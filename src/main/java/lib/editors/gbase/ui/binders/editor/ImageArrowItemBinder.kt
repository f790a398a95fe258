/*
 * Adds a leading image to the arrow row, set from a drawable resource or a Drawable, separate from
 * the arrow image.
 */
package lib.editors.gbase.ui.binders.editor

import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import lib.editors.gbase.R

class ImageArrowItemBinder(view: View) : ArrowItemBinder(view) {

    private val mImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.imageItem)!!

    fun setImage(res: Int) {
        mImage.setImageDrawable(ContextCompat.getDrawable(view.context, res))
    }

    fun setTint(res: Int) {
        // res is a color resource ID, resolved to a color before it is applied as a filter.
        mImage.setColorFilter(ContextCompat.getColor(view.context, res))
    }

    fun setImage(image: Drawable) {
        mImage.setImageDrawable(image)
    }
}

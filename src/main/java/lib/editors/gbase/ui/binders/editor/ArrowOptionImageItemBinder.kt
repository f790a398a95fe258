/*
 * Extends the arrow row with a second image whose drawable and tint are set separately from the
 * arrow.
 */
package lib.editors.gbase.ui.binders.editor

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.util.DeviceUtils
import lib.editors.gbase.R

class ArrowOptionImageItemBinder(view: View) : ArrowItemBinder(view) {

    private val optionImage: ImageView = view.findViewById<ImageView>(R.id.optionImage)!!

    fun setImage(@DrawableRes resId: Int) {
        optionImage.setImageResource(resId)
    }

    fun setOptionImageTint(@ColorRes colorId: Int) {
        // Takes a color resource ID and resolves it through the image's context before tinting.
        DeviceUtils.tint(optionImage, optionImage.context.getColor(colorId))
    }

}

/*
 * Adds an image to the ArrowItemBinder row: the first lambda builds an ARGB_8888 bitmap from the
 * Image's pixel array, and the second sets it on the image view.
 */
package lib.editors.gbase.ui.binders.editor

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.util.BackgroundTask
import lib.editors.base.data.Image
import lib.editors.gbase.R

open class StyleItemBinder(private val viewStyle: View) : ArrowItemBinder(viewStyle) {

    private val styleImageView = viewStyle.findViewById<AppCompatImageView>(R.id.bottomItemImage)!!

    fun setImage(image: Image): StyleItemBinder {
        BackgroundTask().execute({
            // pixels must hold at least width times height colours, for example 1200 for a 40 by
            // 30 image.
            Bitmap.createBitmap(image.pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
        }, { bitmap ->
            styleImageView.setImageBitmap(bitmap)
        })
        return this
    }
}

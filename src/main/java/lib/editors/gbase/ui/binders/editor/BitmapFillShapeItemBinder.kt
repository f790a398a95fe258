/*
 * Binds a fill-option row whose title sits beside a bordered preview image. Pattern previews
 * arrive as Base64 text and textures as raw bytes; both are decoded into a Bitmap and shown in the
 * same image view. Callers can show, hide and query that image's visibility.
 */
package lib.editors.gbase.ui.binders.editor

import android.graphics.BitmapFactory
import android.util.Base64
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gbase.ui.views.common.colorItem.BorderColorImageView

class BitmapFillShapeItemBinder(val view: View) : BaseBinder(view) {

    private val title: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.settingsBottomText)!!
    private val image: BorderColorImageView = view.findViewById<BorderColorImageView>(R.id.settingsColorImage)!!


    fun isBitmapVisible(): Boolean {
        return image.isVisible
    }

    fun setBitmapVisible(value: Boolean) {
        image.isVisible = value
    }

    fun setOnClickListener(listener: View.OnClickListener): BitmapFillShapeItemBinder {
        view.setOnClickListener(listener)
        return this
    }

    fun setPattern(base64: String): BitmapFillShapeItemBinder {
        // Flag 0 is Base64.DEFAULT; malformed Base64 text makes decode throw
        // IllegalArgumentException.
        val bytes = Base64.decode(base64, 0)
        // decodeByteArray returns null for bytes it cannot read, which clears the preview.
        image.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.size))
        return this
    }

    fun setTexture(texture: ByteArray): BitmapFillShapeItemBinder {
        image.setImageBitmap(BitmapFactory.decodeByteArray(texture, 0, texture.size))
        return this
    }

    fun setTitle(string: String): BitmapFillShapeItemBinder {
        if (title.text.toString() != string) title.text = string
        return this
    }

}

/*
 * Wraps a single image button as a binder whose setters apply its click listener, icon and tint,
 * each returning the binder for chaining.
 */
package lib.editors.gbase.ui.binders.editor

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import lib.editors.gbase.ui.binders.BaseBinder

class TextOffsetItemBinder(val view: AppCompatImageButton) : BaseBinder(view) {

    fun setClickListener(listener: View.OnClickListener): TextOffsetItemBinder {
        view.setOnClickListener(listener)
        return this
    }

    fun setImage(drawable: Drawable): TextOffsetItemBinder {
        view.setImageDrawable(drawable)
        return this
    }

    fun setImageTint(@ColorInt color: Int): TextOffsetItemBinder {
        // setColorFilter with a plain colour uses SRC_ATOP mode, so the icon's opaque pixels take
        // that colour while its transparent pixels stay clear.
        view.setColorFilter(color)
        return this
    }

    fun setImage(@DrawableRes res: Int): TextOffsetItemBinder {
        view.setImageResource(res)
        return this
    }
}

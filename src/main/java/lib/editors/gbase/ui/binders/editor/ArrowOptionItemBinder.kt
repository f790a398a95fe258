/*
 * Extends the arrow row with an option text, an optional option image and a separator, each with a
 * chaining setter that returns this subclass type.
 */
package lib.editors.gbase.ui.binders.editor

import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R

class ArrowOptionItemBinder(view: View) : ArrowItemBinder(view) {

    private val optionText: MaterialTextView = view.findViewById<MaterialTextView>(R.id.bottomOptionText)!!
    private val optionImage: ImageView = view.findViewById<ImageView>(R.id.bottomOptionImage)!!
    private val separator: View = view.findViewById<View>(R.id.separator)!!

    override fun isEnabled(): Boolean = super.isEnabled()

    fun setDividerVisible(visible: Boolean): ArrowOptionItemBinder = apply {
        separator.isVisible = visible
    }

    /**
     * Fades the option image and text first, then lets the parent update the row, the title and
     * the arrow.
     */
    override fun setEnabled(value: Boolean) {
        listOf(optionImage, optionText).forEach {
            it.setEnabledAlpha(value)
        }
        super.setEnabled(value)
    }

    fun setImageOption(@DrawableRes res: Int): ArrowOptionItemBinder = apply {
        optionImage.apply {
            setImageResource(res)
            // Nothing in this class hides the image again once a drawable has been set.
            isVisible = true
        }
    }

    fun setOption(text: String): ArrowOptionItemBinder = apply {
        optionText.setText(text)
    }

    /**
     * Resource-ID overload; the String overload takes literal text.
     */
    fun setOption(@StringRes text: Int): ArrowOptionItemBinder = apply {
        optionText.setText(text)
    }

}

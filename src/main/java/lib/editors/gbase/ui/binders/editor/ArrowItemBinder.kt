/*
 * Binds a clickable settings row made of a title text and an arrow image, both looked up once by
 * ID when the binder is built. The title and click setters return the binder so calls can be
 * chained. setEnabled updates the whole row in one step, and subclasses add their own views and
 * extend it.
 */
package lib.editors.gbase.ui.binders.editor

import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import app.util.DeviceUtils
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

open class ArrowItemBinder(
    val view: View,
) : BaseBinder(view) {
    private val bottomItemText: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.bottomItemText)!!
    private val arrowImage: AppCompatImageView = view.findViewById<AppCompatImageView>(R.id.image)!!

    fun isArrowVisible(isVisible: Boolean) {
        arrowImage.isVisible = isVisible
    }

    override fun isEnabled(): Boolean = view.isEnabled

    fun setArrowImage(
        @DrawableRes id: Int,
    ) {
        arrowImage.setImageResource(id)
    }

    override fun setEnabled(value: Boolean) {
        view.isEnabled = value
        view.isClickable = value
        view.isFocusable = value
        bottomItemText.setEnabledAlpha(value)
        // The arrow follows the enabled state, so this undoes an earlier isArrowVisible call; call
        // isArrowVisible after setEnabled to keep a different state.
        arrowImage.isVisible = value
    }

    fun setImageTint(
        @ColorInt color: Int,
    ) {
        DeviceUtils.tint(arrowImage, color)
    }

    fun setOnClickListener(listener: View.OnClickListener): ArrowItemBinder {
        view.setOnClickListener(listener)
        return this
    }

    fun setTitle(string: String): ArrowItemBinder {
        bottomItemText.text = string
        return this
    }
}

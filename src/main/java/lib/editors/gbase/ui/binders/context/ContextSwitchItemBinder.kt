/*
 * Drives one settings row made of an icon, a title, a switch and a separator line, each found by
 * id inside the row view on every call. All setters change the row at once except the checked
 * state, which is posted to the view's queue. The root view takes the row click, while the switch
 * keeps its own checked-change listener.
 */
package lib.editors.gbase.ui.binders.context

import android.content.res.ColorStateList
import android.view.View
import android.widget.CompoundButton
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

class ContextSwitchItemBinder(private val view: View) : BaseBinder(view) {

    /**
     * Controls only whether the switch itself accepts clicks; the row click set by setItemListener
     * is separate.
     */
    fun setCheckClickable(isValue: Boolean): ContextSwitchItemBinder {
        view.findViewById<SwitchCompat>(R.id.contextButtonItemSwitch)!!
            .isClickable = isValue
        return this
    }

    /**
     * The change runs later on the UI thread, so a switch listener set afterwards in the same
     * chain is already attached and fires if the state differs. Null means unchecked.
     */
    fun setChecked(isChecked: Boolean?): ContextSwitchItemBinder {
        if (isChecked != null) {
            view.post {
                view.findViewById<SwitchCompat>(R.id.contextButtonItemSwitch)!!.isChecked = isChecked
            }
        } else {
            view.post {
                view.findViewById<SwitchCompat>(R.id.contextButtonItemSwitch)!!.isChecked = false
            }
        }
        return this
    }

    fun setImage(@DrawableRes drawableId: Int): ContextSwitchItemBinder {
        view.findViewById<AppCompatImageView>(R.id.contextButtonItemImage)!!.setImageResource(drawableId)
        return this
    }

    fun setImageTint(@ColorRes colorId: Int): ContextSwitchItemBinder {
        view.findViewById<AppCompatImageView>(R.id.contextButtonItemImage)!!.imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                view.context,
                colorId)
        )
        return this
    }

    fun setImageVisible(isVisible: Boolean): ContextSwitchItemBinder {
        view.findViewById<AppCompatImageView>(R.id.contextButtonItemImage)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setItemListener(listener: View.OnClickListener): ContextSwitchItemBinder {
        // The listener goes on the row's root view, not on any child.
        view.setOnClickListener(listener)
        return this
    }

    fun setSeparatorVisibility(isVisible: Boolean): ContextSwitchItemBinder {
        // INVISIBLE hides the line but keeps its space in the layout, unlike the GONE used for the
        // image.
        view.findViewById<View>(R.id.aboutLineSeparator)!!.visibility =  if (isVisible)  View.VISIBLE else View.INVISIBLE
        return this
    }

    fun setSwitchListener(listener: CompoundButton.OnCheckedChangeListener): ContextSwitchItemBinder {
        view.findViewById<SwitchCompat>(R.id.contextButtonItemSwitch)!!.setOnCheckedChangeListener(listener)
        return this
    }

    fun setTitle(@StringRes stringId: Int): ContextSwitchItemBinder {
        view.findViewById<AppCompatTextView>(R.id.contextButtonItemTitle)!!.setText(stringId)
        return this
    }

    fun setTitle(string: String): ContextSwitchItemBinder {
        view.findViewById<AppCompatTextView>(R.id.contextButtonItemTitle)!!.text = string
        return this
    }
}

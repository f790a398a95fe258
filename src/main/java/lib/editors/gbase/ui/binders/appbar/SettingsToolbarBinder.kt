/*
 * Wraps an inflated settings toolbar view. Each call looks up a child by id, changes its text,
 * visibility, icon or click handler, and mostly returns the binder so calls can chain. No child
 * views are cached, so every call searches the view tree again and throws if the layout lacks the
 * id.
 */
package lib.editors.gbase.ui.binders.appbar

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

class SettingsToolbarBinder(val view: View) : BaseBinder(view) {

    fun setColor(@ColorRes colorId: Int): SettingsToolbarBinder {
        setBackgroundColor(colorId)
        return this
    }
    fun setTitle(@StringRes res: Int): SettingsToolbarBinder = setTitle(view.context.getString(res))
    /**
     * The resource overload resolves its string through the view's context and then calls this
     * overload.
     */
    fun setTitle(string: String): SettingsToolbarBinder {
        view.findViewById<MaterialTextView>(R.id.toolbarTitleText)!!.text = string
        return this
    }

    fun setCloseButtonVisible(isVisible: Boolean): SettingsToolbarBinder {
        // GONE frees the button's space in the layout rather than only hiding it.
        view.findViewById<View>(R.id.closeButton)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setBackButtonVisible(isVisible: Boolean): SettingsToolbarBinder {
        view.findViewById<View>(R.id.toolbarBackButton)!!.visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setCloseButtonListener(block: () -> Unit): SettingsToolbarBinder {
        view.findViewById<MaterialButton>(R.id.closeButton)!!.setOnClickListener { block() }
        return this
    }

    /**
     * Returns Unit, so this call has to come last in a chain.
     */
    fun setCloseButtonIcon(@DrawableRes iconId: Int) {
        view.findViewById<MaterialButton>(R.id.closeButton)!!.setIconResource(iconId)
    }

    fun setBackListener(action: () -> Unit): SettingsToolbarBinder {
        view.findViewById<MaterialButton>(R.id.toolbarBackButton)!!.setOnClickListener { action() }
        return this
    }

    fun setAddListener(action: () -> Unit): SettingsToolbarBinder {
        view.findViewById<MaterialButton>(R.id.addButton)!!.setOnClickListener { action() }
        return this
    }

    /**
     * The initial false is never applied to the button, which keeps its layout visibility until
     * the first assignment. The getter returns the last value assigned.
     */
    var addVisible: Boolean = false
        set(value) {
            view.findViewById<MaterialButton>(R.id.addButton)!!.visibility = if (value) View.VISIBLE else View.GONE
            field = value
        }

}

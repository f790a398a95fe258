/*
 * Configures a context header's back button, done button, title and background through chainable
 * calls that return the binder. Each call finds its child by id anew and fails with
 * NullPointerException if the inflated layout lacks it. Settings apply immediately and can be made
 * in any order.
 */
package lib.editors.gbase.ui.binders.context

import android.content.res.ColorStateList
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

class ContextHeaderBinder(private var view: View) : BaseBinder(view) {

    fun setBackButtonImage(@DrawableRes drawableId: Int): ContextHeaderBinder {
       view.findViewById<AppCompatImageButton>(R.id.contextHeaderBackButton)!!
           .setImageResource(drawableId)
        return this
    }

    fun setBackButtonTint(@ColorRes colorId: Int): ContextHeaderBinder {
        // getColor resolves the resource to one ARGB value, and valueOf wraps it so the icon has
        // that tint in every state.
        view.findViewById<AppCompatImageButton>(R.id.contextHeaderBackButton)!!
            .imageTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                view.context,
                colorId))
        return this
    }

    /**
     * Replaces any earlier click listener on the back button, since a view holds only one.
     */
    fun setBackListener(listener: View.OnClickListener): ContextHeaderBinder {
        view.findViewById<AppCompatImageButton>(R.id.contextHeaderBackButton)!!
            .setOnClickListener(listener)
        return this
    }

    fun setBackVisibility(isVisible: Boolean): ContextHeaderBinder {
        // GONE also removes the button from the layout, letting neighbouring views take its space.
        view.findViewById<AppCompatImageButton>(R.id.contextHeaderBackButton)!!
            .visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setColor(@ColorRes colorId: Int): ContextHeaderBinder {
        // Delegates to the inherited setBackgroundColor and returns this for chaining.
        setBackgroundColor(colorId)
        return this
    }

    fun setDoneListener(listener: View.OnClickListener): ContextHeaderBinder {
        view.findViewById<AppCompatButton>(R.id.contextHeaderDoneButton)!!
            .setOnClickListener(listener)
        return this
    }

    fun setDoneVisibility(isVisible: Boolean): ContextHeaderBinder {
        view.findViewById<AppCompatButton>(R.id.contextHeaderDoneButton)!!
            .visibility = if (isVisible) View.VISIBLE else View.GONE
        return this
    }

    fun setTitle(@StringRes stringId: Int): ContextHeaderBinder {
        // Takes only a string resource id, which setText resolves against the view's resources.
        view.findViewById<AppCompatTextView>(R.id.contextHeaderTitle)!!
            .setText(stringId)
        return this
    }
}

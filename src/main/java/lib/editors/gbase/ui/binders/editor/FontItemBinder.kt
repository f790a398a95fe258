/*
 * Binds a font row showing a font name and a size followed by a localized points unit, with
 * setters that return the binder for chaining.
 */
package lib.editors.gbase.ui.binders.editor

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder

class FontItemBinder(val view: View) : BaseBinder(view) {

    private val mFontTitle: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.fontTitle)!!
    private val mSizeTitle: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.fontSize)!!

    fun setClickListener(listener: View.OnClickListener): FontItemBinder {
        view.setOnClickListener(listener)
        return this

    }

    fun setFontSize(size: String): FontItemBinder {
        // The literal text "null", which is what a null size becomes when turned into a string,
        // clears the size instead of showing it with the unit.
        if (size == "null") {
            mSizeTitle.text = ""
            return this
        }
        val str = "$size ${view.context.getString(R.string.settings_fonts_size_pt)}"

        if (mSizeTitle.text.toString() != str) {
            mSizeTitle.text = str
        }
        return this
    }

    fun setTitle(title: String): FontItemBinder {
        if (mFontTitle.text.toString() != title) mFontTitle.text = title
        return this
    }

    fun setTitle(title: Int): FontItemBinder {
        mFontTitle.setText(title)
        return this

    }

    fun setFontSize(size: Int): FontItemBinder {
        // Unlike the String overload, this always sets the text and has no "null" case.
        val str = "$size ${view.context.getString(R.string.settings_fonts_size_pt)}"
        mSizeTitle.text = str
        return this
    }

}

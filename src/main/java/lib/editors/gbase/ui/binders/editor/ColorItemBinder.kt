/*
 * Binds a color row: a title plus a bordered square whose background drawable is tinted with the
 * chosen color. Two color values also get an outline drawable on top, and one of them switches the
 * square's border style.
 */
package lib.editors.gbase.ui.binders.editor

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gbase.ui.views.common.colorItem.BorderColorImageView

class ColorItemBinder(val view: View) : BaseBinder(view) {

    private val title: AppCompatTextView = view.findViewById<AppCompatTextView>(R.id.settingsBottomText)!!
    private val image: BorderColorImageView = view.findViewById<BorderColorImageView>(R.id.settingsColorImage)!!

    fun setColor(color: Int): ColorItemBinder {
        // White (-1) and 16777215 get an outline; 16777215 is also drawn with the "none" border
        image.setImageDrawable(
            if (color in listOf(-1, 16777215)) {
                ContextCompat.getDrawable(view.context, R.drawable.drawable_rectangle_border_round)
            } else {
                null
            }
        )
        image.isNoneBorder = color == 16777215
        // BlendModeColorFilter exists only from API 29, so older versions use the PorterDuff
        // overload; both use SRC_IN so the color takes the background's shape.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            image.background.apply {
                colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
            }
        } else {
            image.background.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        }
        return this
    }

    fun setOnClickListener(listener: View.OnClickListener): ColorItemBinder {
        view.setOnClickListener(listener)
        return this
    }

    fun setTitle(string: String): ColorItemBinder {
        // Skips the assignment when the text already matches, so repeated binds with the same
        // title leave the view untouched.
        if (title.text.toString() != string) title.text = string
        return this
    }

}

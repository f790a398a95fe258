package lib.editors.gbase.managers.utils

import android.content.Context
import android.graphics.Color
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

/** A custom colour dialog: the user types a colour as #RRGGBB; a valid one is passed to [onColor]. */
object ColorPickerUtils {

    fun createColorPicker(context: Context, onColor: (Int) -> Unit) {
        val input = EditText(context).apply { hint = "#RRGGBB"; setSingleLine() }
        AlertDialog.Builder(context)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                runCatching { Color.parseColor(input.text.toString().trim().let { if (it.startsWith("#")) it else "#$it" }) }
                    .onSuccess(onColor)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}

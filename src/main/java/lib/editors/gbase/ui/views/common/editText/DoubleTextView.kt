package lib.editors.gbase.ui.views.common.editText

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import lib.editors.gbase.R

/**
 * A titled number field (double_text_view_layout). The typed value, kept within min..max, is
 * reported when editing is done or the field loses focus; an empty field reports null.
 */
class DoubleTextView(private val view: View, private val min: Int, private val max: Int) {

    private val name: MaterialTextView = view.findViewById(R.id.prop_name)!!
    private val value: TextInputEditText = view.findViewById(R.id.prop_value)!!
    private var listener: ((Int?) -> Unit)? = null

    init {
        value.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                commit()
                value.clearFocus()
            }
            false
        }
        value.setOnFocusChangeListener { _, hasFocus -> if (!hasFocus) commit() }
    }

    private fun commit() {
        val number = value.text?.toString()?.trim()?.toDoubleOrNull()?.toInt()?.coerceIn(min, max)
        number?.let { setPropValue(it.toString()) }
        listener?.invoke(number)
    }

    fun setListener(listener: (Int?) -> Unit) {
        this.listener = listener
    }

    fun setPropName(@StringRes title: Int) {
        name.setText(title)
    }

    fun setHintString(hint: String) {
        value.hint = hint
    }

    fun setPropValue(text: String) {
        value.setText(text)
    }

    /** A "null" value (an unset number printed) leaves the field empty. */
    fun setPropValueWithNull(text: String?) {
        value.setText(if (text == null || text == "null") "" else text)
    }

    fun setVisibility(isVisible: Boolean) {
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}

/*
 * Binds a forms panel to the form-field state that FormsViewModel's formController emits, choosing
 * which hint or control to show for the current field. show() starts a coroutine in the lifecycle
 * owner's scope that collects formStateFlow. Each emission animates the layout change, sets
 * isVisible and picks a branch: a max-character hint for None fields, a checkbox or radio button
 * for CheckBox fields, and close() when there is no field. Taps on either control send
 * FormsEvent.CheckBox back to the view model.
 */
package lib.editors.gdocs.ui.binders.docs

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.launch
import lib.editors.docs.data.FormObject
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gdocs.R
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.mvvm.FormsEvent
import lib.editors.gdocs.mvvm.FormsViewModel

class FormsBinder(
    view: View,
    val viewModel: FormsViewModel,
    private val lifecycleOwner: LifecycleOwner
) : BaseBinder(view) {

    /**
     * Resolved on first access, so formsText must be in the inflated view by the first emission.
     */
    private val textView: TextView by lazy {
        view.findViewById(lib.editors.gbase.R.id.formsText)
    }

    private val checkBox: CheckBox by lazy {
        view.findViewById(lib.editors.gbase.R.id.checkbox)
    }

    private val radioButton: RadioButton by lazy {
        view.findViewById(lib.editors.gbase.R.id.radioButton)
    }

    private val backButton: MaterialButton by lazy {
        view.findViewById(R.id.backButton)
    }

    private val nextButton: MaterialButton by lazy {
        view.findViewById(lib.editors.gbase.R.id.nextButton)
    }

    fun show() {
        // Skips the launch when already visible, so repeated calls while shown add no extra
        // collector.
        if (isVisible) {
            return
        }

        // Collection lasts until lifecycleScope is cancelled, and close() does not end it, so a
        // later emission sets isVisible to true again.
        lifecycleOwner.lifecycleScope.launch {
            viewModel.formController.formStateFlow.collect { type ->
                TransitionManager.beginDelayedTransition(mView as ViewGroup)
                isVisible = true
                // Field types not matched here hide all three widgets but leave the panel visible.
                when (type) {
                    is FormFieldType.None -> showKeyboardState(type.data)
                    is FormFieldType.CheckBox -> showCheckBoxState(type.data)
                    FormFieldType.NoneField -> close()
                    null -> close()
                    else -> {
                        textView.visibility = View.GONE
                        checkBox.visibility = View.GONE
                        radioButton.visibility = View.GONE
                    }
                }
            }
        }
    }

    private fun showCheckBoxState(data: FormObject) {
        // A null value changes nothing, so the widgets keep the state from the previous emission.
        data.value?.let { value ->
            if (value.isCheckBox) {
                radioButton.visibility = View.GONE
                textView.visibility = View.GONE
                checkBox.visibility = View.VISIBLE
                checkBox.isChecked = data.value?.isCheckBoxChecked ?: false
                // The listener reads the captured data, so it always sends the inverse of the
                // state at bind time: bound checked sends isChecked = false.
                checkBox.setOnClickListener {
                    viewModel.obtainEvent(
                        FormsEvent.CheckBox(
                            internalId = data.value?.internalId.orEmpty(),
                            isChecked = data.value?.isCheckBoxChecked?.not() ?: false
                        )
                    )
                }
            } else {
                textView.visibility = View.GONE
                checkBox.visibility = View.GONE
                radioButton.visibility = View.VISIBLE
                radioButton.isChecked = data.value?.isCheckBoxChecked ?: false
                radioButton.setOnClickListener {
                    viewModel.obtainEvent(
                        FormsEvent.CheckBox(
                            internalId = data.value?.internalId.orEmpty(),
                            isChecked = data.value?.isCheckBoxChecked?.not() ?: false
                        )
                    )
                }
            }
        }
    }

    private fun showKeyboardState(data: FormObject) {
        radioButton.visibility = View.GONE
        checkBox.visibility = View.GONE
        data.value?.let {
            // A limit of 50 shows the forms_max_character text formatted with 50, and 0 or less
            // hides the hint.
            if (it.maxCharacters > 0) {
                textView.visibility = View.VISIBLE
                textView.text = mView.context.getString(
                    R.string.forms_max_character,
                    it.maxCharacters
                )
            } else {
                textView.visibility = View.GONE
            }
        }
    }

    fun close() {
        // Uses the same animated transition and ViewGroup cast as show().
        TransitionManager.beginDelayedTransition(mView as ViewGroup)
        isVisible = false
    }

}

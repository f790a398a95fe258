/*
 * Shows a small undimmed popup dialog next to a position held by FormsViewModel, and draws a combo
 * box or drop-down list for the current form field in Compose. onCreateDialog builds a transparent
 * dialog with no title. onCreateView places and sizes its window and returns an empty ComposeView,
 * which onViewCreated then fills with content driven by the view model's state flow. Picks and
 * typed values go back to the same view model as FormsEvent objects, so one view model both places
 * the dialog and receives the user's choice.
 */
package lib.editors.gdocs.ui.views

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.DialogFragment
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.mvvm.FormsEvent
import lib.editors.gdocs.mvvm.FormsViewModel
import org.koin.android.ext.android.get
import app.util.DeviceUtils

/**
 * A dim amount of 0 leaves the screen behind the dialog undimmed; it is set when the window is
 * laid out and again in onStart.
 */
private const val DIALOG_SHADOW_DIM = 0f
private const val DIALOG_ELEVATION = 2f

class DialogFormFragment : DialogFragment() {

    /**
     * Resolved from Koin when the fragment is constructed, not in a lifecycle callback.
     */
    val viewModel: FormsViewModel = get()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), theme).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // The transparent background and zero decor padding leave the Compose surface to
            // define the dialog's visible bounds.
            window?.setBackgroundDrawable(Color.TRANSPARENT.toDrawable())
            window?.decorView?.setPadding(0, 0, 0, 0)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.run {
            setElevation(DIALOG_ELEVATION)
            // With TOP|START gravity, the x and y set below are offsets from the top-left corner.
            setGravity(Gravity.TOP or Gravity.START)
            setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            val wlp = attributes
            val coordinate = viewModel.coordinate
            attributes = wlp.apply {
                dimAmount = DIALOG_SHADOW_DIM
                // For example, a coordinate of (100, 400) and a toolbar button size of 48 px give
                // x = 120 and y = 424: 20 px to the right and half a button lower.
                x = coordinate[0] + 20
                y = coordinate[1] + requireContext().resources.getDimensionPixelSize(lib.editors.gbase.R.dimen.slides_toolbar_buttons_size) / 2
            }
        }
        return ComposeView(requireContext())
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // Sets the zero dim again once the dialog has started, so the background stays
            // undimmed at that stage too.
            val params = attributes
            if (params != null) {
                params.dimAmount = DIALOG_SHADOW_DIM
                attributes = params
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (view as ComposeView).setContent {
            // collectAsState recomposes this content on every new state, so the shown list follows
            // the current form field type.
            val state = viewModel.state.collectAsState().value
            val context = LocalContext.current
            DocsTheme {
                Surface {
                    when (state.formFieldType) {
                        is FormFieldType.ComboBox -> {
                            // When the state has no currentText, the current list value from the
                            // view model is shown instead, and a null internalId is sent as an
                            // empty string. The text listener opens an input dialog, and the
                            // confirmed text goes back as SetCustomValue.
                            FormsDialogComboBoxItem(
                                formObject = (state.formFieldType as FormFieldType.ComboBox).data, currentText = state.currentText ?: viewModel.getCurrentListValue(), selectedText = viewModel.getSelectedComboBoxText(),
                                itemClick = { viewModel.obtainEvent(FormsEvent.SetValue(it, (state.formFieldType as FormFieldType.ComboBox).data.internalId.orEmpty())) },
                                textListener = {
                                    DeviceUtils.showInputDialog(
                                        context,
                                        context.getString(lib.editors.gdocs.R.string.forms_enter_option_title),
                                        onConfirm = {
                                            viewModel.obtainEvent(FormsEvent.SetCustomValue(it, (state.formFieldType as FormFieldType.ComboBox).data.internalId.orEmpty()))
                                        }
                                    )
                                }
                            )
                        }

                        is FormFieldType.DropDownList -> {
                            // Same as the combo box but without a text listener, so only the
                            // listed options can be chosen.
                            FormsDialogDropDownItem(
                                formObject = (state.formFieldType as FormFieldType.DropDownList).data,
                                currentText = state.currentText ?: viewModel.getCurrentListValue(),
                                selectedText = viewModel.getSelectedComboBoxText(),
                                itemClick = { viewModel.obtainEvent(FormsEvent.SetValue(it, (state.formFieldType as FormFieldType.DropDownList).data.internalId.orEmpty())) }
                            )
                        }

                        else -> Unit
                    }
                }
            }
        }
    }
}

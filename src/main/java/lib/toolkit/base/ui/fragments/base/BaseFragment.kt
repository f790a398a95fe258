/*
 * Lets a fragment keep one AlertDialog of its own at a time: show builds it and dismiss clears it.
 * Its buttons report to a DialogListener as QUESTION or EDIT, along with the caller's tag. The
 * listener callbacks do nothing here, so subclasses override the ones they need.
 */
package lib.toolkit.base.ui.fragments.base

import android.widget.EditText
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import commondialog.CommonDialogFragment.DialogButton
import commondialog.CommonDialogFragment.DialogListener
import lib.toolkit.base.managers.utils.UiUtils

/** A fragment that can show one question or edit dialog of its own; its buttons come back through [DialogListener]. */
abstract class BaseFragment : Fragment(), DialogListener {

    /**
     * The open dialog, or null; show replaces it and dismiss clears it.
     */
    private var dialog: AlertDialog? = null

    override fun onAcceptClick(dialogs: DialogButton?, value: String?, tag: String?) = Unit

    override fun onCancelClick(dialogs: DialogButton?, tag: String?) = Unit

    override fun onCloseCommonDialog() = Unit

    /**
     * Shows a dialog whose buttons report to [listener] under [tag]; with [isEdit] it holds a text
     * field (prefilled with [value], hinted [hint]) and accepting it empty shows [errorText] instead.
     */
    protected fun show(
        listener: DialogListener,
        title: String?,
        message: String?,
        value: String?,
        hint: String?,
        positive: String?,
        negative: String?,
        isEdit: Boolean,
        errorText: String?,
        tag: String?
    ) {
        // Closes any earlier dialog first, so at most one is open.
        dismiss()
        val button = if (isEdit) DialogButton.EDIT else DialogButton.QUESTION
        val field = if (isEdit) EditText(requireContext()).apply { setSingleLine(); setText(value); this.hint = hint } else null
        // Not cancelable, so back or an outside touch can never close it without a listener call.
        dialog = AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setView(field)
            .setCancelable(false)
            .setPositiveButton(positive ?: getString(android.R.string.ok), null)
            .setNegativeButton(negative ?: getString(android.R.string.cancel)) { _, _ -> listener.onCancelClick(button, tag) }
            .create().apply {
                setOnShowListener {
                    // Set after show, so a positive click does not close the dialog; it stays open
                    // until the listener calls dismiss or show.
                    getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                        val text = field?.text?.toString()
                        // An empty field shows errorText under it and skips the listener.
                        if (field != null && text.isNullOrEmpty()) {
                            field.error = errorText
                        } else {
                            // A question dialog has no field, so text is null here and value is
                            // passed instead.
                            listener.onAcceptClick(button, text ?: value, tag)
                        }
                    }
                }
                show()
            }
    }

    protected fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }

    protected fun showSnackBar(@StringRes id: Int) {
        // Does nothing when the fragment has no view, such as after its view is destroyed.
        view?.let { UiUtils.getSnackBar(it).setText(id).show() }
    }
}

/*
 * Android UI helpers: a tablet check passed on to DeviceUtils, long and short snackbars made with
 * empty text, and two AlertDialog builders. The edit dialog hooks its positive button only after
 * it is shown, so that a click can leave it open. The question dialog uses the builder's own
 * listeners, so either button closes it.
 */
package lib.toolkit.base.managers.utils

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.util.DeviceUtils
import com.google.android.material.snackbar.Snackbar

object UiUtils {

    @JvmStatic
    fun isTablet(context: Context): Boolean = DeviceUtils.isTablet(context)

    /** An empty long snackbar on [view]; callers set the text and show it. */
    @JvmStatic
    fun getSnackBar(view: View): Snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)

    /**
     * Same as getSnackBar but with LENGTH_SHORT; callers still set the text.
     */
    @JvmStatic
    fun getShortSnackBar(view: View): Snackbar = Snackbar.make(view, "", Snackbar.LENGTH_SHORT)

    /**
     * A dialog with one text field. The entered text goes to the accept callback (callers name it
     * onAccept, positiveListener or onSubmit); with [requireValue] an empty field keeps the dialog open.
     */
    @JvmStatic
    fun showEditDialog(
        context: Context,
        title: String? = null,
        value: String? = null,
        editText: String? = null,
        onAccept: ((String) -> Unit)? = null,
        positiveListener: ((String) -> Unit)? = null,
        onSubmit: ((String) -> Unit)? = null,
        positiveButton: String? = null,
        positiveText: String? = null,
        negativeButton: String? = null,
        neutralText: String? = null,
        cancelable: Boolean = true,
        requireValue: Boolean = false
    ): AlertDialog {
        val field = EditText(context).apply {
            setSingleLine()
            // value wins over editText when both are given.
            setText(value ?: editText)
            // Puts the cursor after the prefilled text, so typing appends to it.
            setSelection(text.length)
        }
        // Only the first non-null of the three callbacks is ever called.
        val accept = onAccept ?: positiveListener ?: onSubmit
        // The positive button gets a null listener here, and its real handler is set after show; a
        // builder listener would close the dialog on every click, even with an empty field.
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setView(field)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButton ?: positiveText ?: context.getString(android.R.string.ok), null)
            .setNegativeButton(negativeButton ?: neutralText ?: context.getString(android.R.string.cancel), null)
            .create()
        // getButton returns the button only once the dialog is shown, so the handler is attached
        // here.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                val text = field.text.toString()
                // With requireValue, text that is empty or only spaces is ignored and the dialog
                // stays open; any other text is passed on untrimmed.
                if (requireValue && text.isBlank()) return@setOnClickListener
                accept?.invoke(text)
                dialog.dismiss()
            }
        }
        dialog.show()
        // The dialog is already showing, so callers can only dismiss it or read from it.
        return dialog
    }

    /**
     * Either button calls its lambda and closes the dialog; closing it with back or an outside
     * touch calls neither lambda.
     */
    @JvmStatic
    fun showQuestionDialog(
        context: Context,
        title: String?,
        message: String?,
        positive: () -> Unit,
        positiveString: String? = null,
        negativeString: String? = null,
        negative: () -> Unit = {}
    ): AlertDialog = AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveString ?: context.getString(android.R.string.ok)) { _, _ -> positive() }
        .setNegativeButton(negativeString ?: context.getString(android.R.string.cancel)) { _, _ -> negative() }
        .show()
}

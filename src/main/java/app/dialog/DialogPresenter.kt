/*
 * Routes modal dialogs to a DialogActivity host and short messages to a lazily created
 * SnackbarMessenger anchored on the current view. attachDialogs must run first: it stores the
 * activity as host, registers the dialog listener and observes the lifecycle so onDestroy can undo
 * both. Each show call registers that stored listener on the host again, then forwards its
 * arguments, and every host call is skipped while host is null. Snackbar calls need a view from
 * setCurrentView and show nothing without one. Keyboard helpers delegate to ClipboardImeUtils.
 */
package app.dialog

import activityhost.ActivityTouchHost
import activityhost.TouchEventHost
import android.content.Context
import android.os.IBinder
import android.os.Process
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.ClipboardImeUtils
import app.util.DialogUtils
import dialogs.DialogManager
import dialogs.DialogActivity
import dialogtype.DialogType
import activityhost.DispatchTouchListener

internal class DialogPresenter: ActivityTouchHost<androidx.appcompat.app.AppCompatActivity>(), TouchEventHost, DialogView, DefaultLifecycleObserver {

    /**
     * Anchor for snackbars and source of Resources for resolveString; null until setCurrentView is
     * called and again after onDestroy.
     */
    private var currentView: View? = null
    /**
     * Built on first use only, whether that use is a snackbar, a touch event or the dismiss in
     * onDestroy.
     */
    private val snackbarLazy: Lazy<SnackbarMessenger> = lazy {
        createSnackbarDisplay()
    }
    /**
     * Kept so onDestroy can remove the same listener that attachDialogs and each show call added
     * to the host.
     */
    private var dialogListener: DialogManager.DialogListener? = null

    private fun createSnackbarDisplay(): SnackbarMessenger {
        return SnackbarMessenger()
    }

    private fun getSnackbarDisplay(): ViewDialogs {
        return snackbarLazy.value
    }

    private fun resolveString(resId: Int): String {
        // Falls back to an empty string when no view is set; the snackbar methods then skip
        // showing anything anyway.
        return currentView?.resources?.getString(resId) ?: ""
    }

    /**
     * Goes straight to the host and is dropped when no host is attached.
     */
    override fun addOnDispatchTouchEvent(onDispatchTouchEvent: DispatchTouchListener) {
        (host as DialogActivity?)?.addOnDispatchTouchEvent(onDispatchTouchEvent)
    }

    override fun hideDialog(animated: Boolean) {
        (host as DialogActivity?)?.hideDialog(animated)
    }

    /**
     * Forwards touches to the snackbar messenger, creating it on the first call.
     */
    fun handleTouchEvent(event: MotionEvent) {
        getSnackbarDisplay().handleTouchEvent(event)
    }

    fun hideInputMethod(context: Context, token: IBinder?) {
        ClipboardImeUtils.hideKeyboardFromWindow(context, token)
    }

    fun clearEditText(editText: AppCompatEditText?) {
        ClipboardImeUtils.hideKeyboardFromView(editText)
    }

    fun killApp() {
        // Kills the current process by its own pid, so pending work and later lifecycle callbacks
        // such as onDestroy do not run.
        Process.killProcess(Process.myPid())
    }

    fun attachDialogs(
        activity: DialogActivity,
        lifecycle: Lifecycle,
        dialogListener: DialogManager.DialogListener
    ) {
        // Host must be set before the next line, since registering the listener goes through it.
        this.host = activity
        this.dialogListener = dialogListener
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        // Observing the lifecycle is what makes onDestroy run, which drops the listener, host and
        // view references.
        lifecycle.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        (host as DialogActivity?)?.removeDialogListener(dialogListener)
        // The listener is removed before host is cleared because removal goes through the host;
        // afterwards every host call is skipped.
        host = null
        currentView = null
        // Dismisses any snackbar still shown, creating the messenger first if it was never used.
        getSnackbarDisplay().dismiss()
        super.onDestroy(owner)
    }

    fun setCurrentView(view: View?) {
        currentView = view
    }

    fun openUrl(url: String) {
        // The as? cast makes this return silently when no host is attached or the host is not a
        // Context.
        val context = host as? android.content.Context ?: return
        DialogUtils.openUrl(context, null, url)
    }

    override fun removeOnDispatchTouchEvent(onDispatchTouchEvent: DispatchTouchListener) {
        (host as DialogActivity?)?.removeOnDispatchTouchEvent(onDispatchTouchEvent)
    }

    /**
     * Shows a plain dialog through the host's ten-argument showEditDialog, putting null in the
     * second slot and false and null after middleText, rather than using edit-specific values.
     */
    fun showDialog(
        title: String,
        messages: String?,
        positiveButton: String?,
        tag: String,
        neutralButton: String?,
        middleText: String?,
        negativeButton: String?
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.let {
            it.showEditDialog(
                title, null, messages, positiveButton, neutralButton,
                middleText, false, null, tag, negativeButton
            )
        }
    }

    /**
     * Passes all nine values unchanged and in the same order to the host.
     */
    override fun showEditDialog(
        title: String?,
        messages: String?,
        positiveButton: String?,
        tag: String?,
        hint: String?,
        text: String?,
        obfuscate: Boolean,
        editButton: String?,
        negativeButton: String?
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.let {
            it.showEditDialog(
                title,
                messages,
                positiveButton,
                tag,
                hint,
                text,
                obfuscate,
                editButton,
                negativeButton
            )
        }
    }

    /**
     * Uses the host's eleven-argument showEditDialog, which also takes forbiddenSymbols; messages
     * goes third, after title and a null.
     */
    override fun showEditDialogCreate(
        title: String,
        messages: String?,
        positiveButton: String?,
        hint: String?,
        tag: String,
        negativeButton: String?,
        text: String?,
        forbiddenSymbols: String
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.showEditDialog(
            title,
            null,
            messages,
            positiveButton,
            negativeButton,
            text,
            false,
            null,
            tag,
            hint,
            forbiddenSymbols
        )
    }

    override fun showInfoDialog(
        title: String?,
        messages: String?,
        positiveButton: String?,
        tag: String?
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.showInfoDialog(title, messages, positiveButton, tag)
    }

    override fun showProgressDialog(
        title: String?,
        count: Boolean,
        messages: String?,
        tag: String?
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.showProgressDialog(title, count, messages, tag)
    }

    override fun showQuestionDialog(
        title: String,
        messages: String?,
        positiveButton: String?,
        tag: String?,
        negativeButton: String?,
        editText: Boolean
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.showQuestionDialog(title, messages, positiveButton, tag, negativeButton, editText)
    }

    /**
     * Short form that passes null for both messages and tag.
     */
    override fun showWaitingDialog(
        title: String,
        progressType: DialogType.ProgressType
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.let {
            it.showWaitingDialog(title, null, progressType, null)
        }
    }

    fun focusEditText(editText: AppCompatEditText?) {
        ClipboardImeUtils.focusEditText(editText)
    }

    fun disableEditText(editText: AppCompatEditText?) {
        ClipboardImeUtils.showKeyboard(editText, true)
    }

    /**
     * Unlike the show calls, this does not register the listener again; it only forwards the two
     * values.
     */
    override fun updateProgressDialog(value1: Int, value2: Int) {
        (host as DialogActivity?)?.updateProgressDialog(value1, value2)
    }

    /**
     * Resolves the id against the current view's resources; with no view the text is empty and
     * nothing is shown.
     */
    fun showMessage(textId: Int) {
        showMessageText(resolveString(textId))
    }

    fun showMessageText(string: String) {
        // Nothing is shown while no view is set, because the snackbar needs a view to attach to.
        currentView?.let {
            getSnackbarDisplay().showSnackbar(it, string)
        }
    }

    fun showActionMessage(
        messageId: Int,
        actionId: Int,
        onClickListener: View.OnClickListener
    ) {
        // Both ids resolve through resolveString, so without a view both become empty and nothing
        // is shown.
        showActionSnackbar(resolveString(messageId), resolveString(actionId), onClickListener)
    }

    fun showActionSnackbar(
        text: String,
        button: String,
        onClickListener: View.OnClickListener
    ) {
        currentView?.let {
            getSnackbarDisplay().showSnackbarWithAction(it, text, button, onClickListener)
        }
    }

    /**
     * Reorders the values for the host: value2 goes right after title, then type, then value1.
     */
    fun showProgressWaitingDialog(
        title: String?,
        value1: String?,
        type: DialogType.ProgressType,
        value2: String?,
        dialogType: Int,
        progressType: Int
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.showWaitingDialog(title, value2, type, value1, progressType, progressType, dialogType)
    }

    /**
     * Four-argument form; unlike the two-argument overload it passes messages and tag through.
     */
    override fun showWaitingDialog(
        title: String?,
        messages: String?,
        tag: String?,
        progressType: DialogType.ProgressType
    ) {
        (host as DialogActivity?)?.addDialogListener(dialogListener)
        (host as DialogActivity?)?.let {
            it.showWaitingDialog(title, messages, progressType, tag)
        }
    }

}

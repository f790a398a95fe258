/*
 * Holds at most one CommonDialogFragment, prepares that fragment's builder for each dialog kind,
 * and relays the fragment's button and close callbacks to a set of registered listeners. setDialog
 * stores the fragment and makes this manager its listener, so clicks reach onAcceptClick,
 * onCancelClick and onCloseCommonDialog, which pass them on to every registered listener. Each
 * create or get method asks the current fragment for the matching builder, fills in the given
 * fields and returns it. It returns null when no fragment is held or the fragment yields no
 * builder. A fragment must therefore be set, for example through setDialogOrDefault, before any
 * builder is requested.
 */
package dialogs

import android.util.Log
import android.view.View
import commondialog.CommonDialogFragment
import commondialog.CommonDialogFragment.DialogButton
import commondialog.CommonDialogFragment.DialogListener
import dialoghost.DialogDelegate
import dialoghost.DialogHost
import dialogtypes.AcceptDialog
import dialogtypes.DialogType
import dialogtypes.EditDialog
import dialogtypes.InfoDialog
import dialogtypes.ProgressDialog
import dialogtypes.QuestionDialog
import dialogtypes.TextInputDialog

class DialogManager : DialogHost, DialogDelegate, DialogListener {

    private var currentDialog: CommonDialogFragment? = null
    /**
     * A set, so adding the same listener twice registers it once, and the order in which listeners
     * are notified does not follow the order they were added.
     */
    private val listeners = HashSet<DialogListener>()

    /**
     * Only the reference is dropped: given null, setDialog assigns no listener, so the previous
     * fragment's listener field is left as it was.
     */
    fun clear() {
        setDialog(null)
    }

    companion object {
        private val TAG = DialogManager::class.java.simpleName
    }

    override fun addDialogListener(listener: DialogListener?) {
        // A null listener makes the elvis return leave the method before anything is added.
        listeners.add(listener ?: return)
    }

    fun getDialog(): CommonDialogFragment? {
        return currentDialog
    }

    fun createAcceptDialog(
        view: View,
        acceptListener: () -> Unit, title: String?,
        body: String?,
        tag: String?
    ): AcceptDialog.Builder? {
        // Fields are applied to the builder owned by the current fragment; with no fragment the
        // chain short-circuits to the null return below.
        getDialog()?.acceptDialogBuilder()?.let {
            it.setTitle(title)
            it.setMessage(body)
            it.setTag(tag)
            it.setAcceptListener(acceptListener)
            it.setView(view)
            return it
        }
        return null
    }

    override fun getEditDialog(
        title: String?,
        value: String?,
        description: String?,
        tag: String?,
        placeHolder: String?,
        hint: String?,
        requestKey: String?,
        suffix: String?
    ): EditDialog.Builder? {
        getDialog()?.editDialogBuilder()?.let {
            it.setTitle(title)
            it.setValue(value)
            it.setDescription(description)
            it.setTag(tag)
            it.setPlaceholder(placeHolder)
            it.setHint(hint)
            it.setRequestKey(requestKey)
            it.setSuffix(suffix)
            return it
        }
        return null
    }

    fun createTextInputDialog(
        title: String?,
        hint: String?,
        description: String?,
        tag: String?,
        validate: String?
    ): TextInputDialog.Builder? {
        getDialog()?.textInputDialogBuilder()?.let {
            it.setTitle(title)
            it.setHint(hint)
            it.setDescription(description)
            it.setTag(tag)
            it.setValidation(validate)
            return it
        }
        return null
    }

    fun createInfoDialog(
        title: String?,
        message: String?,
        value: String?,
        tag: String?
    ): InfoDialog.Builder? {
        getDialog()?.infoDialogBuilder()?.let {
            it.setTitle(title)
            it.setMessage(message)
            it.setValue(value)
            it.setTag(tag)
            return it
        }
        return null
    }

    fun createProgressDialog(
        title: String?,
        body: String?,
        tag: String?
    ): ProgressDialog.Builder? {
        getDialog()?.progressDialogBuilder()?.let {
            it.setTitle(title)
            it.setMessage(body)
            it.setTag(tag)
            return it
        }
        return null
    }

    fun createQuestionDialog(
        title: String?,
        positive: String?,
        negative: String?,
        tag: String?,
        message: String?,
        shouldBottom: Boolean
    ): QuestionDialog.Builder? {
        getDialog()?.questionDialogBuilder()?.let {
            it.setTitle(title)
            it.setTag(tag)
            it.setPositiveText(positive)
            it.setNegativeText(negative)
            it.setMessage(message)
            it.setShowAtBottom(shouldBottom)
            return it
        }
        return null
    }

    override fun getWaitingDialog(
        title: String?,
        message: String?,
        tag: String?
    ): DialogType.WaitingDialogBuilder? {
        getDialog()?.waitingDialogBuilder()?.let {
            it.setTitle(title)
            it.setMessage(message)
            it.setTag(tag)
            return it
        }
        return null
    }

    /**
     * Replaces any previous fragment and wires the new one back to this manager, which is how its
     * clicks reach the listener methods below.
     */
    fun setDialog(dialog: CommonDialogFragment?) {
        currentDialog = dialog
        dialog?.listener = this
    }

    /**
     * Guarantees a fragment afterwards: passing null stores null first, then a fresh
     * CommonDialogFragment.newInstance() replaces it; a non-null argument is kept as is.
     */
    fun setDialogOrDefault(dialog: CommonDialogFragment?) {
        setDialog(dialog)
        if (getDialog() == null) {
            setDialog(CommonDialogFragment.newInstance())
        }
    }

    override fun onAcceptClick(
        button: DialogButton?,
        value: String?,
        tag: String?
    ) {
        Log.d(TAG, "onAcceptClick() - $button - value: $value - tag: $tag")
        // Every registered listener receives the same button, value and tag.
        listeners.forEach {
            it.onAcceptClick(button, value, tag)
        }
    }

    override fun onCloseCommonDialog() {
        listeners.forEach {
            it.onCloseCommonDialog()
        }
    }

    override fun onCancelClick(
        button: DialogButton?,
        tag: String?
    ) {
        Log.d(TAG, "onCancelClick() - $button - tag: $tag")
        listeners.forEach {
            it.onCancelClick(button, tag)
        }
    }

    override fun removeDialogListener(listener: DialogListener?) {
        // As in addDialogListener, a null argument returns before the set is touched.
        listeners.remove(listener ?: return)
    }

}

/*
 * A single DialogFragment that builds an AlertDialog for each dialog kind from a Config held in
 * memory. The builder methods hand this fragment to per-kind builders. show(manager, config)
 * stores the config, closes a dialog that is already added and shows the fragment again under TAG.
 * onCreateDialog then reads the stored config to set up the buttons, the input field or the
 * progress bar. Presses reach listener through onAcceptClick and onCancelClick with the config's
 * tag, and dismissal runs onDismiss, which resets isShown and calls onCloseCommonDialog.
 * setProgress has an effect only while progressBar is set, between onCreateDialog and onDismiss.
 */
package commondialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dialogtypes.AcceptDialog
import dialogtypes.DialogType
import dialogtypes.EditDialog
import dialogtypes.InfoDialog
import dialogtypes.ProgressDialog
import dialogtypes.QuestionDialog
import dialogtypes.TextInputDialog

/**
 * The one dialog an activity shows at a time. A builder fills a [Config] and shows it; showing
 * another config while the dialog is up replaces its content. Button presses go to [listener].
 */
class CommonDialogFragment : DialogFragment() {

    /** Which kind of dialog a button belongs to. */
    enum class DialogButton { ACCEPT, EDIT, TEXT_INPUT, INFO, PROGRESS, QUESTION, WAITING }

    /**
     * The host implements this interface. button tells which dialog kind a press came from and tag
     * carries the config's tag, so one listener can tell dialogs apart. onCloseCommonDialog
     * follows every dismissal, including those after a button press.
     */
    interface DialogListener {
        fun onAcceptClick(button: DialogButton?, value: String?, tag: String?)
        fun onCancelClick(button: DialogButton?, tag: String?)
        fun onCloseCommonDialog()
    }

    /**
     * Most fields are read while onCreateDialog builds the dialog. The edit dialog's validation
     * fields are read again on each OK press.
     */
    class Config(val type: DialogType) {
        var title: String? = null
        var message: String? = null
        var tag: String? = null
        var value: String? = null
        var description: String? = null
        var placeholder: String? = null
        var hint: String? = null
        var requestKey: String? = null
        var storageKey: String? = null
        var suffix: String? = null
        var validate: Boolean = false
        var validation: String? = null
        var forbiddenSymbols: String = ""
        var positive: String? = null
        var negative: String? = null
        var showAtBottom: Boolean = false
        var colorRes: Int = 0
        var progressType: DialogType.ProgressType = DialogType.ProgressType.CIRCLE
        var hours: Int = 0
        var minutes: Int = 0
        var view: View? = null
        var acceptListener: (() -> Unit)? = null
    }

    /**
     * The listener is not saved with the fragment. After recreation it is null until the host sets
     * it again, and every callback is skipped while it is null.
     */
    var listener: DialogListener? = null
    private var config: Config? = null
    /**
     * Set only for progress and waiting dialogs, and cleared in onDismiss.
     */
    private var progressBar: ProgressBar? = null

    /** From a show until the dialog is dismissed, also while the show's transaction waits to run (isAdded false). */
    var isShown = false
        private set

    fun acceptDialogBuilder() = AcceptDialog.Builder(this)
    fun editDialogBuilder() = EditDialog.Builder(this)
    fun textInputDialogBuilder() = TextInputDialog.Builder(this)
    fun infoDialogBuilder() = InfoDialog.Builder(this)
    fun progressDialogBuilder() = ProgressDialog.Builder(this)
    fun questionDialogBuilder() = QuestionDialog.Builder(this)
    fun waitingDialogBuilder() = DialogType.WaitingDialogBuilder(this)

    fun show(manager: FragmentManager, config: Config) {
        this.config = config
        // A show still waiting to run builds its dialog from the config just set: showing it again would add it twice.
        if (isShown && !isAdded) return
        // If the fragment is already added, its dialog is dismissed and executePendingTransactions
        // runs the removal at once. The show below can then add the fragment again under TAG, and
        // onCreateDialog builds from the new config.
        if (isAdded) {
            dismissAllowingStateLoss()
            manager.executePendingTransactions()
        }
        // With the manager's state already saved, a commit would throw, so the show is dropped.
        // The config stays set, isShown stays false and nothing appears.
        if (!manager.isStateSaved) show(manager, TAG)
    }

    /**
     * isShown is raised before the transaction is committed. This is what lets the early return in
     * show(manager, config) detect a show that is still waiting to run.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        isShown = true
        super.show(manager, tag)
    }

    /**
     * Lowered at once, before the removal runs, so a show right after this call does not take the
     * fragment for a pending one.
     */
    override fun dismiss() {
        isShown = false
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        isShown = false
        super.dismissAllowingStateLoss()
    }

    /**
     * Does nothing when no progress bar exists, for example before the dialog is built or after it
     * has closed. max is set before progress, so the new value is judged against the new bound.
     */
    fun setProgress(progress: Int, max: Int) {
        progressBar?.let {
            it.max = max
            it.progress = progress
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The config lives in memory only: a dialog recreated without one is closed.
        if (config == null) dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a config this falls back to an empty INFO config, which gives a dialog with only
        // an OK button.
        val config = config ?: Config(DialogType.INFO)
        val context = requireContext()
        // Maps the type to the button kind by enum name. valueOf throws IllegalArgumentException
        // if the type's name is not one of DialogButton's constants.
        val button = DialogButton.valueOf(config.type.name)
        val builder = AlertDialog.Builder(context).setTitle(config.title)
        // Waiting and progress dialogs cannot be closed by back or by an outside touch. They close
        // only through a dismiss call or, for a progress dialog, its Cancel button.
        isCancelable = config.type != DialogType.WAITING && config.type != DialogType.PROGRESS
        when (config.type) {
            DialogType.EDIT, DialogType.TEXT_INPUT -> {
                // The field is prefilled with config.value. Its hint takes config.hint first, then
                // falls back to placeholder.
                val field = EditText(context).apply {
                    setSingleLine()
                    inputType = InputType.TYPE_CLASS_TEXT
                    setText(config.value)
                    hint = config.hint ?: config.placeholder
                }
                // The description goes in the message, and a suffix, when set, shows as a line of
                // text under the field. OK gets a null listener here and is rewired once the
                // dialog is showing.
                builder.setMessage(config.description)
                    .setView(column(field, config.suffix?.let { TextView(context).apply { text = it } }))
                    .setPositiveButton(android.R.string.ok, null)
                    .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancelClick(button, config.tag) }
                return builder.create().apply {
                    setOnShowListener {
                        // The positive button only exists once the dialog is shown, so its
                        // listener is replaced here. AlertDialog's own handler would always close
                        // the dialog, but this one returns early on invalid text, so the dialog
                        // stays open for correction.
                        getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
                            val text = field.text.toString()
                            if (!isValid(config, text)) return@setOnClickListener
                            listener?.onAcceptClick(button, text, config.tag)
                            // The listener is told first, then the fragment is dismissed, which in
                            // turn fires onCloseCommonDialog.
                            dismissAllowingStateLoss()
                        }
                    }
                }
            }
            // The message and value are joined by a newline, with null parts dropped. OK reports
            // config.value back as the value.
            DialogType.INFO -> builder.setMessage(listOfNotNull(config.message, config.value).joinToString("\n"))
                .setPositiveButton(android.R.string.ok) { _, _ -> listener?.onAcceptClick(button, config.value, config.tag) }
            // Custom button labels fall back to the system OK and Cancel strings.
            DialogType.QUESTION -> builder.setMessage(config.message)
                .setPositiveButton(config.positive ?: getString(android.R.string.ok)) { _, _ -> listener?.onAcceptClick(button, null, config.tag) }
                .setNegativeButton(config.negative ?: getString(android.R.string.cancel)) { _, _ -> listener?.onCancelClick(button, config.tag) }
            // The view is first removed from any earlier parent, because a view still attached
            // elsewhere cannot be added to the dialog. On OK, acceptListener runs before the
            // listener callback.
            DialogType.ACCEPT -> builder.setMessage(config.message).setView(config.view?.also { (it.parent as? ViewGroup)?.removeView(it) })
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    config.acceptListener?.invoke()
                    listener?.onAcceptClick(button, null, config.tag)
                }
                .setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancelClick(button, config.tag) }
            DialogType.PROGRESS, DialogType.WAITING -> {
                // PROGRESS is always horizontal. WAITING is horizontal only with
                // ProgressType.HORIZONTAL, and a spinner otherwise.
                val horizontal = config.type == DialogType.PROGRESS || config.progressType == DialogType.ProgressType.HORIZONTAL
                progressBar = if (horizontal) {
                    // A horizontal bar is indeterminate for WAITING. For PROGRESS it is
                    // determinate, and setProgress moves it.
                    ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { isIndeterminate = config.type == DialogType.WAITING }
                } else {
                    ProgressBar(context)
                }.apply {
                    // A colorRes of 0 keeps the theme's tint; otherwise only the indeterminate
                    // tint is changed.
                    if (config.colorRes != 0) indeterminateTintList = ContextCompat.getColorStateList(context, config.colorRes)
                }
                builder.setMessage(config.message).setView(column(progressBar!!, null))
                // Only PROGRESS gets a Cancel button. A WAITING dialog has no button at all, so
                // only a dismiss call closes it.
                if (config.type == DialogType.PROGRESS) {
                    builder.setNegativeButton(android.R.string.cancel) { _, _ -> listener?.onCancelClick(button, config.tag) }
                }
            }
        }
        // Edit and text-input dialogs return earlier, so showAtBottom never applies to them.
        return builder.create().apply {
            if (config.showAtBottom) window?.setGravity(Gravity.BOTTOM)
        }
    }

    /** With validate, blank text is refused; so is text holding a forbidden symbol or not matching the pattern. */
    private fun isValid(config: Config, text: String): Boolean = when {
        config.validate && text.isBlank() -> false
        // Checks run in order and the first failure wins. With forbiddenSymbols "/", the text
        // "a/b" fails here even if the pattern would match it.
        text.any { it in config.forbiddenSymbols } -> false
        // The pattern must match the whole text, not just a part of it: "[a-z]+" accepts "abc" but
        // refuses "abc1". Without validate, blank text passes the first check and is judged only
        // by the symbols and the pattern.
        config.validation != null && !Regex(config.validation!!).matches(text) -> false
        else -> true
    }

    /**
     * A vertical column holding the field or progress bar, plus an optional second view under it.
     */
    private fun column(first: View, second: View?): View = LinearLayout(requireContext()).apply {
        orientation = LinearLayout.VERTICAL
        // The padding is 20dp at the sides and 10dp on top, converted to pixels by density. At
        // density 3 that is 60px and 30px, and toInt drops any fraction.
        val padding = (resources.displayMetrics.density * 20).toInt()
        setPadding(padding, padding / 2, padding, 0)
        addView(first)
        second?.let { addView(it) }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // isShown also drops here, which covers dismissals by back or an outside touch that skip
        // the overridden dismiss methods.
        isShown = false
        super.onDismiss(dialog)
        // Clearing the bar turns any later setProgress call into a no-op.
        progressBar = null
        listener?.onCloseCommonDialog()
    }

    companion object {
        /**
         * One fixed tag is used for every show, so the single added fragment can be found and
         * replaced.
         */
        val TAG: String = CommonDialogFragment::class.java.simpleName

        @JvmStatic
        fun newInstance() = CommonDialogFragment()
    }
}

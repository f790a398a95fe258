/*
 * Lists the kinds of common dialog and gives one builder per kind, each of which fills a
 * CommonDialogFragment.Config for a shared CommonDialogFragment. A builder passes its kind to the
 * base Builder, which creates the config. The setters only write fields of that config. The
 * fragment sees nothing until show hands it the manager and the config, so the setters must run
 * before show. The one exception is ProgressDialog's setProgress, which calls the fragment
 * directly.
 */
package dialogtypes

import android.view.View
import androidx.fragment.app.FragmentManager
import commondialog.CommonDialogFragment

/** The kinds of common dialog and the builders that configure the one CommonDialogFragment. */
enum class DialogType {
    /**
     * Each builder below fixes one of these kinds in its config through the base constructor.
     */
    ACCEPT, EDIT, TEXT_INPUT, INFO, PROGRESS, QUESTION, WAITING;

    /**
     * Only WaitingDialogBuilder.setType stores this, in config.progressType.
     */
    enum class ProgressType { CIRCLE, HORIZONTAL }

    /** Setters shared by every builder; [show] shows (or refreshes) the dialog. */
    abstract class Builder(protected val fragment: CommonDialogFragment, type: DialogType) {
        /**
         * Each builder makes its own Config, so settings made on one builder never appear in a
         * dialog shown through another.
         */
        protected val config = CommonDialogFragment.Config(type)

        fun setTitle(title: String?) { config.title = title }
        fun setMessage(message: String?) { config.message = message }
        fun setTag(tag: String?) { config.tag = tag }
        /**
         * Passes the fragment whatever the config holds at this moment.
         */
        fun show(manager: FragmentManager) = fragment.show(manager, config)
    }

    class WaitingDialogBuilder(fragment: CommonDialogFragment) : Builder(fragment, WAITING) {
        fun setType(type: ProgressType) { config.progressType = type }
        fun setHours(hours: Int) { config.hours = hours }
        fun setMinutes(minutes: Int) { config.minutes = minutes }
    }
}

object AcceptDialog {
    class Builder(fragment: CommonDialogFragment) : DialogType.Builder(fragment, DialogType.ACCEPT) {
        fun setAcceptListener(listener: () -> Unit) { config.acceptListener = listener }
        fun setView(view: View?) { config.view = view }
    }
}

object EditDialog {
    class Builder(fragment: CommonDialogFragment) : DialogType.Builder(fragment, DialogType.EDIT) {
        fun setValue(value: String?) { config.value = value }
        fun setDescription(description: String?) { config.description = description }
        fun setPlaceholder(placeholder: String?) { config.placeholder = placeholder }
        fun setHint(hint: String?) { config.hint = hint }
        fun setRequestKey(key: String?) { config.requestKey = key }
        fun setSuffix(suffix: String?) { config.suffix = suffix }
        fun setValidate(validate: Boolean) { config.validate = validate }
        fun setStorageKey(key: String?) { config.storageKey = key }
        fun setForbiddenSymbols(symbols: String) { config.forbiddenSymbols = symbols }
    }
}

object TextInputDialog {
    class Builder(fragment: CommonDialogFragment) : DialogType.Builder(fragment, DialogType.TEXT_INPUT) {
        fun setHint(hint: String?) { config.hint = hint }
        fun setDescription(description: String?) { config.description = description }
        /** A regular expression the text must match before it is accepted. */
        fun setValidation(regex: String?) { config.validation = regex }
    }
}

object InfoDialog {
    class Builder(fragment: CommonDialogFragment) : DialogType.Builder(fragment, DialogType.INFO) {
        fun setValue(value: String?) { config.value = value }
    }
}

object ProgressDialog {
    class Builder(fragment: CommonDialogFragment) : DialogType.Builder(fragment, DialogType.PROGRESS) {
        fun setColorRes(colorRes: Int) { config.colorRes = colorRes }
        /**
         * Unlike the setters, this skips the config and calls the fragment itself, so it is not
         * held back for show.
         */
        fun setProgress(progress: Int, max: Int) = fragment.setProgress(progress, max)
    }
}

object QuestionDialog {
    class Builder(fragment: CommonDialogFragment) : DialogType.Builder(fragment, DialogType.QUESTION) {
        fun setPositiveText(text: String?) { config.positive = text }
        fun setNegativeText(text: String?) { config.negative = text }
        fun setShowAtBottom(atBottom: Boolean) { config.showAtBottom = atBottom }
    }
}

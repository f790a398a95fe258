/*
 * Describes each kind of dialog as a value that carries only the data that dialog needs. Because
 * the interface is sealed, a when over DialogConfig can cover every variant without an else
 * branch.
 */
package lib.editors.gbase.ui.dialogs

sealed interface DialogConfig {

    data class Waiting(
        val message: String,
        val isBackPress: Boolean = true,
        val tag: String? = null
    ) : DialogConfig

    data class Info(
        val info: String,
        val cancel: String,
        val tag: String? = null
    ) : DialogConfig

    data class Alert(
        val title: Int,
        val message: String = "",
        val buttonListener: (() -> Unit)? = null
    ) : DialogConfig

    /**
     * Unless given, the tag is the same fixed string for every Password config, so two configs
     * with the same error compare equal.
     */
    data class Password(
        val error: String? = null,
        val tag: String = "TAG_PASSWORD_DIALOG"
    ) : DialogConfig

    data class Question(
        val title: String,
        val tag: String?,
        val acceptTitle: String?,
        val cancelTitle: String?,
        val question: String? = null
    ) : DialogConfig

    data object SplitSettings : DialogConfig
}

/*
 * Two nullable Boolean flags, null by default, and a message string that defaults to empty.
 */
package lib.editors.gbase.mvp.models

data class Customization(
    val mentionShare: Boolean? = null,
    val submitFormVisible: Boolean? = null,
    val submitFormResultMessage: String = ""
)

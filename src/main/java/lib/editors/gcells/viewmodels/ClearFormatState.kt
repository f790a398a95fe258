/*
 * Holds five flags that say which clear actions are offered, and every flag defaults to false, so
 * a bare instance allows none of them.
 */
package lib.editors.gcells.viewmodels

internal data class ClearFormatState(
    val canClearAll: Boolean = false,
    val canClearText: Boolean = false,
    val canClearFormat: Boolean = false,
    val canClearComments: Boolean = false,
    val canClearLinks: Boolean = false,
) {
    companion object {
        /**
         * Used when no sheet protection applies, so every clear action is enabled.
         */
        fun allOptions() = ClearFormatState(
            canClearAll = true,
            canClearText = true,
            canClearFormat = true,
            canClearComments = true,
            canClearLinks = true,
        )
    }
}

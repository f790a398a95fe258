/*
 * Holds one snapshot of three document flags: non-printing display, portrait orientation and
 * automatic hyphenation.
 */
package lib.editors.gdocs.mvvm

data class DocumentSettingsState(
    val nonPrinting: Boolean,
    val portrait: Boolean,
    val autoHyphenation: Boolean
)

/*
 * Immutable snapshot of page orientation, column option and automatic hyphenation flag.
 */
package lib.editors.gdocs.mvvm

import lib.editors.gdocs.mvp.models.docs.ColumnOption

data class LayoutState(
    val portrait: Boolean,
    val columnOption: ColumnOption,
    val autoHyphenation: Boolean
)

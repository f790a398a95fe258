/*
 * Holds typed signature text and its font, and by default allows saving only when the text is
 * non-empty.
 */
package lib.editors.gdocs.mvvm.signature

import lib.editors.gbase.mvp.models.Font

data class SignatureFontState(
    val currentText: String = "",
    val currentFont: Font? = null,
    val canSave: Boolean = currentText.isNotEmpty(),
)

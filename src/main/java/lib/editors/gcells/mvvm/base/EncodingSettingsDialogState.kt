/*
 * Holds the data for the encoding settings dialog: a list of code settings and a list of
 * delimiters, which may be null.
 */
package lib.editors.gcells.mvvm.base

import app.files.UiEvent
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.mvp.models.EncodingDelimiterSettings

data class CellsEncodingSettingsDialogState(
    val codes: List<EncodingCodeSettings>,
    val delimiters: List<EncodingDelimiterSettings>?
) : UiEvent {

    override fun toString() = "ShowEncodingSettingsDialog(codes=$codes, delimiters=$delimiters)"
}

/*
 * Declares a sealed set of events, each also a UiEvent, so a `when` over DocsEvent can be
 * exhaustive. Events without data are singleton data objects, and the others are data classes that
 * carry their values.
 */
package lib.editors.gdocs.mvvm.base

import app.files.UiEvent
import lib.editors.gbase.models.types.CRoleSettings
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.rx.EditAccess
import lib.editors.gdocs.managers.tools.FormFieldType
import lib.editors.gdocs.managers.tools.WordCounterState

sealed interface DocsEvent : UiEvent {

    /**
     * The button label and its action both default to null, so a plain message needs only its
     * text.
     */
    data class ShowTopMessage(
        val message: String,
        val button: String? = null,
        val action: (() -> Unit)? = null,
    ) : DocsEvent

    data class ShowProtectionDialog(
        val protectionEditType: EditAccess,
    ) : DocsEvent

    data object FillFormViewSize : DocsEvent

    data class ShowEncodingSettingsDialog(
        val codes: List<EncodingCodeSettings>,
    ) : DocsEvent

    data class ShowStartFillingFragment(
        val formRoles: List<CRoleSettings>,
    ) : DocsEvent

    data object ClearText : DocsEvent
    data object StartFillingComplete : DocsEvent

    /**
     * The field type defaults to null, which leaves isFormControl as the only required value.
     */
    data class FillForm(
        val type: FormFieldType? = null,
        val isFormControl: Boolean,
    ) : DocsEvent

    data object CloseBottomContainer : DocsEvent

    data class SetWordCounterState(val state: WordCounterState) : DocsEvent
}

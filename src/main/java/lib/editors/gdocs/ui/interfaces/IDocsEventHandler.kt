/*
 * Declares the callbacks that the Docs editor activity must handle beyond IDocsActivity. These
 * cover encoding dialogs, the form-filling flow, closing panels, clearing text, top messages and
 * protection dialogs.
 */
package lib.editors.gdocs.ui.interfaces

import lib.editors.gbase.models.types.CRoleSettings
import lib.editors.gbase.mvp.models.EncodingCodeSettings
import lib.editors.gbase.rx.EditAccess
import lib.editors.gdocs.managers.tools.FormFieldType

interface IDocsEventHandler : IDocsActivity {

    fun onEncodingSettingsShowDialog(encodingCodes: List<EncodingCodeSettings>)

    fun showStartFillingFragment(formRoles: List<CRoleSettings>?)

    fun onFillForm(type: FormFieldType? = null, isFormControl: Boolean)

    fun onCloseSettingDialog()

    fun onFillFormViewSize()

    fun onCloseBottomContainer()

    fun onClearText()

    fun onStartFillingComplete()

    /**
     * button and action default to null, so a message can be shown without an action button.
     */
    fun onTopMessage(message: String, button: String? = null, action: (() -> Unit)? = null)

    fun showProtectionDialog(protectionEditType: EditAccess)
}

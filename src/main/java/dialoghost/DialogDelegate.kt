package dialoghost

import dialogtypes.DialogType
import dialogtypes.EditDialog

/** Hands out builders of the common dialog; null while there is no dialog. */
interface DialogDelegate {
    fun getEditDialog(
        title: String?,
        value: String?,
        description: String?,
        tag: String?,
        placeHolder: String?,
        hint: String?,
        requestKey: String?,
        suffix: String? = null
    ): EditDialog.Builder?

    fun getWaitingDialog(title: String?, message: String?, tag: String?): DialogType.WaitingDialogBuilder?
}

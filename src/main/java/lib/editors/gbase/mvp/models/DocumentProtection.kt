/*
 * Holds document protection state read from serialized editor data, and exposes the raw edit code
 * both as an EditAccess value and as a simple protected flag.
 */
package lib.editors.gbase.mvp.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import lib.editors.gbase.rx.EditAccess

@Serializable
data class DocumentProtection(
    @SerialName("asc_getEditType")
    val edit: Int? = null,
    @SerialName("asc_getIsPassword")
    val isPassword: Boolean? = null
) {

    val protectionEditType: EditAccess
        get() = EditAccess.getEditType(edit)

    /**
     * True only when the edit code matches one of four restricted access types; any other code
     * counts as unprotected.
     */
    val isProtected: Boolean
        get() = edit == EditAccess.ReadOnly.type
                || edit == EditAccess.FillingForms.type
                || edit == EditAccess.Comments.type
                || edit == EditAccess.TrackedChanges.type

}

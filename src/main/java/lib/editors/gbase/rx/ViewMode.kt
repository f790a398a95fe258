/*
 * Derives permission flags for an editor session from one immutable snapshot of the edit type and
 * three access levels. Every flag is a computed getter, so changing a flag means copying the
 * snapshot.
 */
package lib.editors.gbase.rx

import lib.toolkit.base.managers.utils.EditType

data class ViewMode(
    val editType: EditType = EditType.View(),
    val editAccess: EditAccess = EditAccess.ReadOnly,
    val protection: EditAccess = EditAccess.None,
    val openAccess: EditAccess = EditAccess.None,
    val isInitViewMode: Boolean = false
) {
    /**
     * Both None and TrackedChanges count as editable. Every other access level, including Comments
     * and FillingForms, does not.
     */
    fun isEditable(): Boolean = editAccess in arrayOf(EditAccess.None, EditAccess.TrackedChanges)
    fun isFillingForm(): Boolean = editAccess == EditAccess.FillingForms
    val canComment: Boolean
        get() = isEditable() || editAccess == EditAccess.Comments
    val canEditProtection: Boolean
        get() = editType is EditType.Edit && openAccess is EditAccess.None
    val canSaveDocument: Boolean
        get() = openAccess !is EditAccess.ReadOnly && editType !is EditType.View
    val shouldShowEditFab: Boolean
        get() = isInitViewMode && editAccess is EditAccess.ReadOnly && protection in arrayOf(
            EditAccess.None,
            EditAccess.TrackedChanges
        )
}

/*
 * Represents the document's editing restriction as one of five fixed objects, each with a picker
 * title and a numeric type code. Values come from the user's permissions, from an intent extra's
 * code or from a raw code. Each value maps one-to-one onto a Restriction for the protection model.
 */
package lib.editors.gbase.rx

import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.Permissions
import lib.editors.gbase.mvp.models.Restriction

sealed class EditAccess(val title: Int, val type: Int) {

    /**
     * None reuses the comments title, so only its type code, 2, sets it apart from Comments.
     */
    object None : EditAccess(R.string.context_protection_editing_type_comments, 2)
    object Comments : EditAccess(R.string.context_protection_editing_type_comments, 0)
    object TrackedChanges : EditAccess(R.string.context_protection_editing_type_tracked_changes, 4)
    object FillingForms : EditAccess(R.string.context_protection_editing_type_filling_forms, 1)
    object ReadOnly : EditAccess(R.string.context_protection_editing_type_read_only, 3)

    val isProtected: Boolean
        get() = this != None
    /**
     * Only these three states let the user change content, while Comments and ReadOnly do not.
     */
    internal val isEditable: Boolean
        get() = arrayOf(EditAccess.None, EditAccess.TrackedChanges, EditAccess.FillingForms)
            .contains(this)

    val restriction: Restriction
        get() = when (this) {
            Comments -> Restriction.OnlyComments
            FillingForms -> Restriction.OnlyForms
            None -> Restriction.None
            ReadOnly -> Restriction.ReadOnly
            TrackedChanges -> Restriction.TrackedChanges
        }

    companion object {

        /**
         * None is left out, so the picker offers only real restrictions.
         */
        val types: List<EditAccess>
            get() = listOf(ReadOnly, FillingForms, TrackedChanges, Comments)

        /**
         * Editing wins over review, review over commenting, then form filling; anything else is
         * read-only.
         */
        fun fromPermissions(permissions: Permissions): EditAccess = when {
            permissions.isEdit -> None
            permissions.isReview -> TrackedChanges
            permissions.isComment -> Comments
            permissions.fillForms == true -> FillingForms
            else -> ReadOnly
        }

        /**
         * The intent extra carries the type code; 0, also read for a missing extra, means no
         * restriction.
         */
        fun fromContract(type: Int): EditAccess = if (type == 0) None else getEditType(type)

        /**
         * Here code 0 gives Comments, unlike fromContract. Null, None's own code 2 and any unknown
         * code all give None.
         */
        fun getEditType(type: Int?): EditAccess {
            return when (type) {
                0 -> Comments
                1 -> FillingForms
                3 -> ReadOnly
                4 -> TrackedChanges
                else -> None
            }
        }
    }
}

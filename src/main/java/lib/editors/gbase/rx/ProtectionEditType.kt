package lib.editors.gbase.rx

import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.Restriction

/**
 * Each object carries a string resource for its title and an integer code; getEditType maps the
 * codes back.
 */
sealed class ProtectionEditType(val title: Int, val type: Int) {

    object None : ProtectionEditType(R.string.context_protection_editing_type_comments, 2)
    object Comments : ProtectionEditType(R.string.context_protection_editing_type_comments, 0)
    object TrackedChanges : ProtectionEditType(R.string.context_protection_editing_type_tracked_changes, 4)
    object FillingForms : ProtectionEditType(R.string.context_protection_editing_type_filling_forms, 1)
    object ReadOnly : ProtectionEditType(R.string.context_protection_editing_type_read_only, 3)

    /**
     * Every type except None counts as protected.
     */
    val isProtected: Boolean
        get() = this != None
    /**
     * Only None, TrackedChanges and FillingForms allow editing; Comments and ReadOnly do not.
     */
    internal val isEditable: Boolean
        get() = arrayOf(ProtectionEditType.None, ProtectionEditType.TrackedChanges, ProtectionEditType.FillingForms)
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
         * Lists only the protected choices, so None is not offered here.
         */
        val types: List<ProtectionEditType>
            get() = listOf(ReadOnly, FillingForms, TrackedChanges, Comments)

        /**
         * A null or unknown code, including 2, resolves to None.
         */
        fun getEditType(type: Int?): ProtectionEditType {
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

/*
 * Carries a requested protection change: an integer edit code and an optional temporary password,
 * ready for serialization.
 */
package lib.editors.gbase.mvp.models

import kotlinx.serialization.Serializable
import lib.editors.gbase.rx.EditAccess

@Serializable
data class DocumentSetProtection(
    val edit: Int? = null,
    val temporaryPassword: String? = null
) {
    /**
     * Converts an EditAccess to its integer type code, so callers can work with the enum-like
     * value and default to None.
     */
    constructor(edit: EditAccess = EditAccess.None, temporaryPassword: String? = null)
            : this(edit.type, temporaryPassword)
}

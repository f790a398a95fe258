/*
 * Converts a user record to and from a CValue object with six keys, from "Id" to "View". The
 * cValue getter writes every field and stores a null value for each absent optional field.
 * fromCValue reads the same keys back into a new asc_CUser.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CUser(
    val id: String? = null,
    val idOriginal: String? = null,
    val userName: String? = null,
    val state: Boolean? = null,
    val color: String? = null,
    val view: Boolean = false,
) : ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Id", id?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("IdOriginal", idOriginal?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("UserName", userName?.let { CValue.fromString(it) } ?: CValue.createNull())
            // State stays three-valued: true, false, or a null value when the field is null.
            setProperty("State", state?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Color", color?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("View", CValue.fromBoolean(view) ?: CValue.createNull())
        }

    companion object {
        // Reads each property and closes it, then closes the source value
        fun fromCValue(cValue: CValue): asc_CUser = cValue.use {
            val id = cValue.getProperty("Id").use { it.fromCValue<String?>() }
            val idOriginal = cValue.getProperty("IdOriginal").use { it.fromCValue<String?>() }
            val userName = cValue.getProperty("UserName").use { it.fromCValue<String?>() }
            val state = cValue.getProperty("State").use { it.fromCValue<Boolean?>() }
            val color = cValue.getProperty("Color").use { it.fromCValue<String?>() }
            // View is read as a non-nullable Boolean, unlike the other fields, which matches its
            // field type that defaults to false.
            val view = cValue.getProperty("View").use { it.fromCValue<Boolean>() }
            // Named arguments keep each value with its own field even though several fields share
            // the String? type.
            asc_CUser(
                id = id,
                idOriginal = idOriginal,
                userName = userName,
                state = state,
                color = color,
                view = view,
            )
        }
    }
}

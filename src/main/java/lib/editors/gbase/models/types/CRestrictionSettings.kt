/*
 * Maps two optional form-role settings to a CValue object with the properties OFormRole and
 * OFormNoRole, and back.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CRestrictionSettings(
    val oFormRole: String? = null,
    val oFormNoRole: Boolean? = null,
) : ICValue {
    /**
     * Builds a fresh object on every read; a null field is written as a CValue null, not left out.
     */
    override val cValue: CValue
        get() = CValue.createObject().also { value ->
            value.setProperty("OFormRole", oFormRole?.let { CValue.fromString(it) } ?: CValue.createNull())
            value.setProperty("OFormNoRole", oFormNoRole?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CRestrictionSettings {
            // The casts to nullable types let a null property read back as null.
            return cValue.use { value ->
                CRestrictionSettings(
                    value.getProperty("OFormRole").use { it.fromCValue(String::class) as String? },
                    value.getProperty("OFormNoRole").use { it.fromCValue(Boolean::class) as Boolean? },
                )
            }
        }
    }
}

/*
 * Maps document protection settings (a protection mode, a temporary password and a password flag)
 * to and from a CValue object. fromCValue pulls the three keys into the constructor, and the
 * cValue getter writes them back, keeping nulls as explicit null entries.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscEDocProtect

@CValueObject
data class CDocProtect(
    val edit: c_oAscEDocProtect? = null,
    val temporaryPassword: String? = null,
    val isPassword: Boolean? = null,
) : ICValue {

    companion object {

        fun fromCValue(cValue: CValue): CDocProtect =
            cValue.use {
                // Arguments are positional, so their order must follow edit, temporaryPassword,
                // isPassword. The third key is read as IsPassword with a capital letter, matching
                // the key the writer uses.
                CDocProtect(
                    it.getProperty("edit").use { p -> p.fromCValue(c_oAscEDocProtect::class) },
                    it.getProperty("temporaryPassword").use { p -> p.fromCValue(String::class) },
                    it.getProperty("IsPassword").use { p -> p.fromCValue(Boolean::class) }
                )
            }
    }

    override val cValue: CValue
        get() =
            CValue.createObject().apply {
                // The value is cast to Any so its runtime type can be tested; anything that is not
                // a List goes to convertEnumToCValue.
                setProperty(
                    "edit",
                    edit?.let {
                        // Lists and enums are converted differently
                        if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
                    } ?: CValue.createNull()
                )
                setProperty("temporaryPassword", temporaryPassword?.let { CValue.fromString(it) } ?: CValue.createNull())
                setProperty("IsPassword", isPassword?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            }

}

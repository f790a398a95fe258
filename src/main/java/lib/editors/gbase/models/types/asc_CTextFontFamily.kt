/*
 * Converts a font family entry, a name and a numeric index, to and from a CValue object keyed
 * "Name" and "Index"; the getter and fromCValue must use the same key strings.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CTextFontFamily(
    val name: String? = null,
    val index: Int? = -1,
) : ICValue {

    /**
     * Builds a new object on each read.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Name", name?.let { CValue.fromString(it) } ?: CValue.createNull())
            // A default-constructed instance writes -1 here; only an explicit null index is
            // written as a null value.
            setProperty("Index", index?.let { CValue.fromInt(it) } ?: CValue.createNull())
        }

    companion object {
        // Reads each property and closes it, then closes the source value
        fun fromCValue(cValue: CValue): asc_CTextFontFamily = cValue.use {
            val name = cValue.getProperty("Name").use { it.fromCValue<String?>() }
            val index = cValue.getProperty("Index").use { it.fromCValue<Int?>() }
            asc_CTextFontFamily(
                name = name,
                index = index
            )
        }
    }
}

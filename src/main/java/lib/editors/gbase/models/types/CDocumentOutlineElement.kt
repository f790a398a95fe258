/*
 * Maps one outline entry (name, level, index and two flags) to and from a CValue object whose keys
 * are the capitalized field names; CDocumentOutline reads each item of its Elements array through
 * fromCValue here.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CDocumentOutlineElement(
    val name: String? = null,
    val level: Int? = null,
    val index: Int? = null,
    val hasParent: Boolean? = null,
    val isEmptyItem: Boolean? = null
) : ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // Each getter call builds a fresh object; a null field becomes an explicit null
            // property rather than an absent key, so all five keys are always written.
            setProperty("Name", name?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Level", level?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("Index", index?.let { CValue.fromInt(it) } ?: CValue.createNull())
            setProperty("HasParent", hasParent?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsEmptyItem", isEmptyItem?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CDocumentOutlineElement {
            // The passed handle is closed after reading, so callers must not use it afterwards;
            // each property handle is also closed right after its conversion.
            cValue.use { value ->
                return CDocumentOutlineElement(
                    name = value.getProperty("Name").use { it.fromCValue<String?>() },
                    level = value.getProperty("Level").use { it.fromCValue<Int?>() },
                    index = value.getProperty("Index").use { it.fromCValue<Int?>() },
                    hasParent = value.getProperty("HasParent").use { it.fromCValue<Boolean?>() },
                    isEmptyItem = value.getProperty("IsEmptyItem").use { it.fromCValue<Boolean?>() },
                )
            }
        }
    }
}

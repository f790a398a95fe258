/*
 * Converts a document outline, a flag plus a list of outline elements, to and from a CValue object
 * keyed Use and Elements, handing each array item to CDocumentOutlineElement.fromCValue.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CDocumentOutline(
    val use: Boolean? = null,
    val elements: List<CDocumentOutlineElement>? = null
) : ICValue {
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // Null fields are written as explicit null properties, so both keys are always present
            // in the built object.
            setProperty("Use", use?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Elements", elements?.let { convertListToCValue(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CDocumentOutline {
            // The input handle and each property handle are closed once read; an Elements value
            // that is not an array yields elements = null rather than an error.
            cValue.use { value ->
                return CDocumentOutline(
                    use = value.getProperty("Use").use { it.fromCValue<Boolean?>() },
                    elements = value.getProperty("Elements").use { l -> if (l.isArray()) List(l.count()) { CDocumentOutlineElement.fromCValue(l.getAt(it)) } else null },
                )
            }
        }
    }
}

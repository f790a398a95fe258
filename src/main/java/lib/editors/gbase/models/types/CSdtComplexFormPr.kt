/*
 * Maps the ComplexFormType field to and from a CValue object under the key "Type", building a new
 * object each time cValue is read.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.ComplexFormType

@CValueObject
data class CSdtComplexFormPr(
    val type: ComplexFormType = ComplexFormType.Custom
) : ICValue {

    override val cValue: CValue get() {
        val value = CValue.createObject()
        // Generic conversion dispatch on the runtime type of the field
        val typeValue: Any = type
        // A null conversion result is stored as an explicit CValue null, so the Type key is always
        // set.
        value.setProperty(
            "Type",
            (if (typeValue is List<*>) convertListToCValue(typeValue) else convertEnumToCValue(type))
                ?: CValue.createNull()
        )
        return value
    }

    companion object {
        /**
         * Both the source and the fetched property are closed by use, and if the conversion yields
         * anything but a ComplexFormType, the cast throws.
         */
        fun fromCValue(cValue: CValue): CSdtComplexFormPr = cValue.use { source ->
            CSdtComplexFormPr(
                type = source.getProperty("Type").use { fromCValue(it, ComplexFormType::class) } as ComplexFormType
            )
        }
    }
}

/*
 * Wraps a single optional text list type enum as the Type property of a CValue object and reads it
 * back in fromCValue.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.SDKTextListType

@CValueObject
data class SDKTextList(
    val type: SDKTextListType? = null
) : ICValue {

    override val cValue: CValue get() = CValue.createObject().apply {
        val typeValue = this@SDKTextList.type
        // A null type is written as a CValue null. Otherwise the enum converter is used, and a
        // null result from it is also mapped to a CValue null.
        val typeCValue = if (typeValue != null) {
            val typeAny: Any = typeValue
            if (typeAny is List<*>) {
                convertListToCValue(typeAny)
            } else {
                convertEnumToCValue(typeValue)
            } ?: CValue.createNull()
        } else {
            CValue.createNull()
        }
        setProperty("Type", typeCValue)
    }

    companion object {
        /**
         * Both the input and the Type value are closed once read.
         */
        fun fromCValue(cValue: CValue): SDKTextList = cValue.use {
            SDKTextList(
                type = it.getProperty("Type").use { v -> v.fromCValue(SDKTextListType::class) as SDKTextListType? }
            )
        }
    }
}

/*
 * Wraps a list of color schemes and converts it to and from a CValue object that holds the list
 * under a single "Schemes" property.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_ColorSchemes(
    val schemes: List<asc_ColorScheme> = emptyList()
) : ICValue {

    override val cValue: CValue get() = CValue.createObject().apply {
        // If list conversion gives null, the property is still written, as an explicit null value.
        setProperty("Schemes", convertListToCValue(schemes) ?: CValue.createNull())
    }

    companion object {

        /**
         * Both the passed CValue and the property handle are closed after reading.
         */
        fun fromCValue(cValue: CValue): asc_ColorSchemes = cValue.use {
            val schemes = it.getProperty("Schemes").use { property -> property.fromCValue<List<asc_ColorScheme>>() }
            asc_ColorSchemes(
                schemes = schemes
            )
        }
    }
}

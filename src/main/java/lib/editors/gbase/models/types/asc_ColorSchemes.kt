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
        // If the list converts to null, "Schemes" is still written, as an explicit CValue null.
        setProperty("Schemes", convertListToCValue(schemes) ?: CValue.createNull())
    }

    companion object {

        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): asc_ColorSchemes = cValue.use {
            val schemes = it.getProperty("Schemes").use { property -> property.fromCValue(List::class) }
            // Unchecked cast: element types are not verified here, so a wrong element fails only
            // when read.
            asc_ColorSchemes(
                schemes = schemes as List<asc_ColorScheme>
            )
        }
    }
}

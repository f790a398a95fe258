/*
 * Converts role settings (a name, an optional color and an optional field count) to a native
 * CValue object keyed "Name", "Color" and "FieldCount", and reads them back from the same keys.
 * The color is converted by whichever route fits its class: list, annotated object or plain data
 * class.
 */
package lib.editors.gbase.models.types

import android.util.Log
import kotlinx.serialization.Serializable
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@Serializable
@CValueObject
data class CRoleSettings(
    val name: String = "",
    val color: asc_CColor? = null,
    val fieldCount: Int? = null,
) :
    ICValue {
    override val cValue: CValue get() {
        val cObj = CValue.createObject()
        val nameValue = CValue.fromString(name) ?: CValue.createNull()

        cObj.setProperty("Name", nameValue)
        
        // A null color becomes a null CValue. Otherwise, after the list check, the remaining
        // branches test the class asc_CColor rather than the value, so every non-list color takes
        // the same route.
        val colorValue = color?.let { color ->
            val obj: Any = color
            if (obj is List<*>) {
                convertListToCValue(obj)
            } else if (asc_CColor::class.annotations.any { it is CValueObject }) {
                // Annotated classes use annotation-based conversion, plain data classes the generic one
                color.convertAnnotatedObjectToCValue()
            } else {
                // A class with neither the annotation nor data status cannot be converted, so the
                // getter throws instead of producing an object.
                if (!asc_CColor::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                color.convertDataClassToCValue()
            }
        } ?: CValue.createNull()

        cObj.setProperty("Color", colorValue)
        
        // For example, fieldCount = 3 stores Int 3 under FieldCount, and null stores a null
        // CValue.
        val fieldCountValue = fieldCount?.let { obj ->
            CValue.fromInt(obj)
        } ?: CValue.createNull()

        cObj.setProperty("FieldCount", fieldCountValue)
        
        return cObj
    }
    
    companion object {
        fun fromCValue(cValue: CValue): CRoleSettings {
            return cValue.use {
                CRoleSettings(name = cValue.getProperty("Name").use {
                    it.fromCValue(String::class)
                }, color = cValue.getProperty("Color").use {
                    // A null converted value yields a null color, matching how cValue writes a
                    // missing color.
                    it.fromCValue(asc_CColor::class) as asc_CColor?
                }, fieldCount = cValue.getProperty("FieldCount").use {
                    it.fromCValue(Int::class) as Int?
                })
            }
        }
    }
}

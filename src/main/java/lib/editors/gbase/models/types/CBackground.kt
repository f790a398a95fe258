/*
 * Serializes a background, made of a color and a shading enum, into a CValue object under the keys
 * Color and Value, and restores it. Both fields have defaults, so a CBackground can be built with
 * no arguments. The color goes through an annotation check that picks which converter to use.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscShd

@CValueObject
data class CBackground(val color: asc_CColor = asc_CColor(), val propvalue: c_oAscShd = c_oAscShd.Nil) :
    ICValue {

    override val cValue: CValue get() {
        val value = CValue.createObject()

        // Data classes without @CValueObject are still converted, but with a warning
        val colorValue = if (asc_CColor::class.annotations.firstOrNull { it is CValueObject } == null) {
            if (!asc_CColor::class.isData) {
                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
            }
            Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
            convertDataClassToCValue(color)
        } else {
            convertAnnotatedObjectToCValue(color)
        }
        // If the converter returns null, an explicit CValue null is stored under Color.
        value.setProperty("Color", colorValue ?: CValue.createNull())
        value.setProperty("Value", convertEnumToCValue(propvalue) ?: CValue.createNull())

        return value
    }

    companion object {
        /**
         * Both properties are read through use, so their handles are released, and the outer use
         * releases the input CValue after construction.
         */
        fun fromCValue(cValue: CValue): CBackground = cValue.use { value ->
            CBackground(
                color = value.getProperty("Color").use {
                    it.fromCValue(asc_CColor::class)
                },
                propvalue = value.getProperty("Value").use {
                    it.fromCValue(c_oAscShd::class)
                }
            )
        }
    }

}

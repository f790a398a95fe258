/*
 * Holds optional border settings (a color, a size, a border enum and a spacing) and converts them
 * to and from a CValue object. Each null field is written as an explicit null property rather than
 * being left out. fromCValue reads the keys "Color", "Size", "Value" and "Space" back into the
 * matching fields.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.border

@CValueObject
data class asc_CTextBorder(

    val color      : asc_CColor? = null,

    val size       : Double?  = null,

    val propvalue  : border?  = null,

    val space      : Double?  = null

): ICValue {

    override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                // A present color goes through the list, annotated and data-class chain, while a
                // null color becomes CValue.createNull().
                setProperty("Color", color?.let {

                    val value: Any = it
                    if (value is List<*>) value.convertListToCValue() else
                        if (asc_CColor::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) it.convertAnnotatedObjectToCValue() else
                            if (asc_CColor::class.isData) {
                                Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                                it.convertDataClassToCValue()
                            }
                            else {
                                throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                            }

                } ?: CValue.createNull())
                // Size and Space are plain doubles written with CValue.fromDouble, with no range
                // check.
                setProperty("Size", size?.let {
                    CValue.fromDouble(it)
                } ?: CValue.createNull())
                // The propvalue field is stored under the key "Value", not "propvalue", so
                // renaming either side breaks the round trip.
                setProperty("Value", propvalue?.let {
                    val value: Any = it
                    if (value is List<*>) value.convertListToCValue() else it.convertEnumToCValue()
                } ?: CValue.createNull())
                setProperty("Space", space?.let {
                    CValue.fromDouble(it)
                } ?: CValue.createNull())
            }
        }

    companion object {
        /**
         * Each property is converted and then cast to a nullable type. A null conversion result
         * leaves the field null, while a result of another type throws ClassCastException.
         */
        fun fromCValue(cValue: CValue): asc_CTextBorder {
            // The outer use scopes the passed CValue to this call and closes it once the border is
            // built.
            cValue.use { cv -> return asc_CTextBorder(
                color     = cv.getProperty("Color").use { it.fromCValue(asc_CColor::class) } as asc_CColor?,
                size      = cv.getProperty("Size").use { it.fromCValue(Double::class)}       as Double?,
                propvalue = cv.getProperty("Value").use { it.fromCValue(border::class)} as border?,
                space     = cv.getProperty("Space").use { it.fromCValue(Double::class)}      as Double?
                )
            }
        }
    }
}

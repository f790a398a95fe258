/*
 * Converts a border's style and color to and from a CValue object with "Style" and "Color"
 * properties. The cValue getter builds that object, and the companion's fromCValue reads it back
 * into a new asc_CBorder. A null field becomes a CValue null property rather than a missing key.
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
import lib.editors.gbase.models.enums.c_oAscBorderStyles

@CValueObject
data class asc_CBorder(
    val style : c_oAscBorderStyles? = null,
    val color : asc_CColor? = null
) : ICValue {
    /**
     * A new CValue object is built on every read of this property, so changes made to the returned
     * object are not kept.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            setProperty("Style", style?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue((it as Any) as List<*>)
                } else {
                    convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
            setProperty("Color", color?.let {
                if ((it as Any) is List<*>) {
                    convertListToCValue((it as Any) as List<*>)
                } else if (asc_CColor::class.annotations.firstOrNull { annotation -> annotation is CValueObject } == null) {
                    // Data classes without @CValueObject are still converted, with a warning
                    if (!asc_CColor::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                    convertDataClassToCValue(it)
                } else {
                    convertAnnotatedObjectToCValue(it)
                }
            } ?: CValue.createNull())
        }
    }
    companion object {
        fun fromCValue(cValue: CValue): asc_CBorder {
            return cValue.use {
                // The property keys read here must match the "Style" and "Color" keys written by
                // cValue, or the values read back will not round-trip.
                asc_CBorder(
                    style = it.getProperty("Style").use { it.fromCValue(c_oAscBorderStyles::class) as c_oAscBorderStyles? },
                    color = it.getProperty("Color").use { it.fromCValue(asc_CColor::class) as asc_CColor? }
                )
            }
        }
    }
}

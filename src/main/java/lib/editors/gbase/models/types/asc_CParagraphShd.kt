/*
 * Maps a paragraph shading value, which is a shading type plus an optional colour, to and from a
 * CValue object with the keys Type and Color. fromCValue reads both keys from a root that it
 * closes afterwards. The cValue getter builds a new object on every access and writes an explicit
 * null for any absent part, so both keys are always present.
 */
package lib.editors.gbase.models.types

import android.util.Log

import kotlin.io.use

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscShd

@CValueObject
data class asc_CParagraphShd(
     val type: c_oAscShd = c_oAscShd.Nil,

    val color: asc_CColor?= asc_CColor()
) : ICValue {
    companion object {
        fun fromCValue(
            cValue: CValue,
        ): asc_CParagraphShd = cValue.use { root ->
            val typeValue = root.getProperty("Type").use { it.fromCValue<c_oAscShd>() }
            val colorValue = root.getProperty("Color").use { it.fromCValue<asc_CColor?>() }

            // Type must decode to a value: if it comes back null, the !! below throws
            // NullPointerException, whereas a null Color is kept as is.
            asc_CParagraphShd(
                type = typeValue!!,
                color = colorValue
            )
        }
    }

    override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                val typeValue = convertEnumToCValue(type) ?: CValue.createNull()
                setProperty("Type", typeValue)
                val colorValue = color?.let { colorObject ->
                    // Annotated classes are converted directly; plain data classes fall back with a warning
                    if (asc_CColor::class.annotations.any { it is CValueObject }) {
                        convertAnnotatedObjectToCValue(colorObject)
                    } else {
                        // A class that is neither annotated nor a data class cannot be converted,
                        // so the getter throws instead of returning a partial object.
                        if (!asc_CColor::class.isData) {
                            throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                        }
                        Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                        convertDataClassToCValue(colorObject)
                    }
                } ?: CValue.createNull()
                setProperty("Color", colorValue)
            }
        }
}

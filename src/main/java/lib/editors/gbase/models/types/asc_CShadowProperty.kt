/*
 * Maps a shadow description to and from a CValue object whose keys are the capitalized property
 * names. These are colour, alignment, blur radius, direction, distance and two flags. The cValue
 * getter creates a fresh object on each access. Colour goes through an annotation check, alignment
 * through enum conversion, and the integers and booleans are written directly. fromCValue reverses
 * this by reading each key with the generic fromCValue and casting the result to the field's type.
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
import lib.editors.gbase.models.enums.RECT_ALIGN

/**
 * The defaults only matter when an instance is built in Kotlin code. fromCValue passes every field
 * explicitly, so it never relies on them.
 */
@CValueObject
data class asc_CShadowProperty (
    val color: asc_CColor = asc_CColor (),
    val algn: RECT_ALIGN = RECT_ALIGN.TL,
    val blurRad: Int = 50800,
    val dir: Int = 2700000,
    val dist: Int = 38100,
    val rotWithShape: Boolean = false,
    val display: Boolean = true
) : ICValue{

    override val cValue: CValue get() {
        val cValue = CValue.createObject()

        // Getting property 'Color'
        cValue.setProperty("Color", color?.let { any ->
            when (any) {
                 is List<*> -> convertListToCValue(any)
                else -> {
                    // Annotated classes are converted directly; plain data classes fall back with a warning
                    val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                    if (annotation == null) {
                        // The annotation lookup reflects on the asc_CColor class, not on the color
                        // value, so the same branch is taken on every call. A class that is
                        // neither annotated nor a data class is rejected here.
                        if (!asc_CColor::class.isData) {
                            throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                        }
                        // This warning is logged on every read of cValue, not once, because the
                        // check is repeated on each access.
                        Log.w("CVALUE", "Data class ${asc_CColor::class.simpleName} is missing @CValueObject annotation")
                        convertDataClassToCValue(any)
                    } else {
                        // asc_CColor carries @CValueObject, so this branch handles the conversion
                        // whenever that annotation is present.
                        convertAnnotatedObjectToCValue(any)
                    }
                }
            }
        } ?: CValue.createNull())

        // Getting property 'Algn'
        cValue.setProperty("Algn", algn?.let { any ->
            when (any) {
                 is List<*> -> convertListToCValue(any)
                else -> convertEnumToCValue(any)
            }
        } ?: CValue.createNull())

        // Getting property 'BlurRad'
        cValue.setProperty("BlurRad", blurRad?.let { CValue.fromInt(it) } ?: CValue.createNull())

        // Getting property 'Dir'
        cValue.setProperty("Dir", dir?.let { CValue.fromInt(it) } ?: CValue.createNull())

        // Getting property 'Dist'
        cValue.setProperty("Dist", dist?.let { CValue.fromInt(it) } ?: CValue.createNull())

        // Getting property 'RotWithShape'
        cValue.setProperty("RotWithShape", rotWithShape?.let { CValue.fromBoolean(it) } ?: CValue.createNull())

        // Getting property 'Display'
        cValue.setProperty("Display", display?.let { CValue.fromBoolean(it) } ?: CValue.createNull())

        return cValue
    }

    companion object {
        fun fromCValue(cValue: CValue): asc_CShadowProperty {

            // The outer use closes the source CValue after construction, and each inner use closes
            // its property value once converted. A cast throws ClassCastException if the generic
            // fromCValue returns a different type, for example a non-Int for "Dir".
            return cValue.use { cv ->
                asc_CShadowProperty(
                    // Construct property 'Color'
                    color = cv.getProperty("Color").use { fromCValue(it, asc_CColor::class) as asc_CColor },
                    // Construct property 'Algn'
                    algn = cv.getProperty("Algn").use { fromCValue(it, RECT_ALIGN::class) as RECT_ALIGN },
                    // Construct property 'BlurRad'
                    blurRad = cv.getProperty("BlurRad").use { fromCValue(it, Int::class) as Int },
                    // Construct property 'Dir'
                    dir = cv.getProperty("Dir").use { fromCValue(it, Int::class) as Int },
                    // Construct property 'Dist'
                    dist = cv.getProperty("Dist").use { fromCValue(it, Int::class) as Int },
                    // Construct property 'RotWithShape'
                    rotWithShape = cv.getProperty("RotWithShape").use { fromCValue(it, Boolean::class) as Boolean },
                    // Construct property 'Display'
                    display = cv.getProperty("Display").use { fromCValue(it, Boolean::class) as Boolean }
                )
            }
        }
    }
}

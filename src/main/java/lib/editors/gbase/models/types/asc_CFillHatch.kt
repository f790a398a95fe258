/*
 * Represents a hatch fill as an optional pattern type plus optional background and foreground
 * colors, and converts it to and from a CValue object. The companion's fromCValue reads the
 * PatternType, Bg and Fg properties, and the cValue getter writes the same three names, so
 * renaming a key on one side breaks the round trip. The getter rebuilds the object on each access,
 * and null fields become null CValues rather than being left out.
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
import lib.editors.gbase.models.enums.c_oAscPatternType

@CValueObject
data class asc_CFillHatch(
    val patternType: c_oAscPatternType? = null,
    val bg: asc_CColor? = null,
    val fg: asc_CColor? = null
) : ICValue {

    companion object {
        fun fromCValue(cValue: CValue): asc_CFillHatch {
            // use closes the incoming CValue once the object is built, and each nested getProperty
            // result is closed by its own use, so the caller should not rely on cValue afterwards.
            return cValue.use {
                asc_CFillHatch(
                    patternType = cValue.getProperty("PatternType").use { it.fromCValue(c_oAscPatternType::class) as c_oAscPatternType? },
                    bg = cValue.getProperty("Bg").use { it.fromCValue(asc_CColor::class) as asc_CColor? },
                    fg = cValue.getProperty("Fg").use { it.fromCValue(asc_CColor::class) as asc_CColor? },
                )
            }
        }
    }

    override val cValue: CValue get() {
        // An enum pattern goes through convertEnumToCValue; a null field or a null conversion
        // result falls back to CValue.createNull(), so PatternType is set in every object built
        // here.
        val patternTypeValue = if (patternType != null) {
            (if ((patternType as Any) is List<*>) {
                convertListToCValue(patternType as List<*>)
            } else {
                convertEnumToCValue(patternType)
            }) ?: CValue.createNull()
        } else {
            CValue.createNull()
        }

        val bgValue = if (bg != null) {
            (if ((bg as Any) is List<*>) {
                convertListToCValue(bg as List<*>)
            } else {
                // Looks up @CValueObject on asc_CColor by reflection each time the getter runs;
                // when it is present, bg goes through convertAnnotatedObjectToCValue.
                val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                if (annotation == null) {
                    // Data classes without the annotation are still converted, with a warning
                    if (!asc_CColor::class.isData) {
                        // Reached only when asc_CColor lacks the annotation and is not a data
                        // class; the exception leaves the getter and no object is returned.
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                    convertDataClassToCValue(bg)
                } else {
                    convertAnnotatedObjectToCValue(bg)
                }
            }) ?: CValue.createNull()
        } else {
            CValue.createNull()
        }

        val fgValue = if (fg != null) {
            (if ((fg as Any) is List<*>) {
                convertListToCValue(fg as List<*>)
            } else {
                // Same annotation dispatch as for bg, applied to fg.
                val annotation = asc_CColor::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
                if (annotation == null) {
                    if (!asc_CColor::class.isData) {
                        throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                    Log.w("CVALUE", "Data class " + asc_CColor::class.simpleName + " is missing @CValueObject annotation")
                    convertDataClassToCValue(fg)
                } else {
                    convertAnnotatedObjectToCValue(fg)
                }
            }) ?: CValue.createNull()
        } else {
            CValue.createNull()
        }

        // Example: asc_CFillHatch(patternType = p) yields an object with PatternType converted
        // from p and Bg and Fg both set to null CValues.
        return CValue.createObject().apply {
            setProperty("PatternType", patternTypeValue)
            setProperty("Bg", bgValue)
            setProperty("Fg", fgValue)
        }
    }
}

/*
 * GradientFill describes a gradient as a type, an angle, four edge offsets and a list of stops,
 * and maps each field to a capitalised CValue key. The getter writes all seven keys and stores a
 * null CValue for any missing scalar. fromCValue reads the same keys back through the generic
 * fromCValue and closes the source and each property it fetches.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscFillGradType

@CValueObject
data class GradientFill(
    val type: c_oAscFillGradType? = null,
    val degree: Double? = null,
    val left: Double? = null,
    val right: Double? = null,
    val top: Double? = null,
    val bottom: Double? = null,
    val stops: List<GradientStop> = emptyList()
) : ICValue {

    /**
     * Absent scalars become null values rather than missing keys; e.g. GradientFill(degree = 90.0)
     * gives Degree 90.0, null for Type, Left, Right, Top and Bottom, and Stops built from an empty
     * list.
     */
    override val cValue: CValue
        get() {
            val value = CValue.createObject()
            value.setProperty("Type", type?.let { convertEnumToCValue(it) } ?: CValue.createNull())
            value.setProperty("Degree", degree?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            value.setProperty("Left", left?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            value.setProperty("Right", right?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            value.setProperty("Top", top?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            value.setProperty("Bottom", bottom?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            // Stops is always passed to the list converter, even when empty, and a null result
            // from that converter is stored as a null CValue.
            value.setProperty("Stops", convertListToCValue(stops) ?: CValue.createNull())
            return value
        }

    companion object {
        /**
         * This takes ownership of cValue and closes it after all seven properties are read.
         */
        fun fromCValue(cValue: CValue): GradientFill {
            return cValue.use {
                // Stops goes through the generic List conversion and is cast without a type check,
                // so its element type depends on what fromCValue builds for a List.
                GradientFill(
                    type = it.getProperty("Type").use { cv -> fromCValue(cv, c_oAscFillGradType::class) },
                    degree = it.getProperty("Degree").use { cv -> fromCValue(cv, Double::class) },
                    left = it.getProperty("Left").use { cv -> fromCValue(cv, Double::class) },
                    right = it.getProperty("Right").use { cv -> fromCValue(cv, Double::class) },
                    top = it.getProperty("Top").use { cv -> fromCValue(cv, Double::class) },
                    bottom = it.getProperty("Bottom").use { cv -> fromCValue(cv, Double::class) },
                    stops = it.getProperty("Stops")
                        .use { cv -> fromCValue(cv, List::class) as List<GradientStop> }
                )
            }
        }
    }
}

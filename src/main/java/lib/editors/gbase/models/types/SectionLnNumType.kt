/*
 * Converts a section's line-numbering settings (count step, distance, start and restart mode) to
 * and from a CValue object, with each field stored under a capitalized key. The cValue getter
 * writes all four fields, and the companion's fromCValue reads the same keys back, takes ownership
 * of its argument and closes it. A null field is written as an explicit CValue null rather than
 * left out.
 */
package lib.editors.gbase.models.types

import kotlin.io.use

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscLineNumberRestartType

@CValueObject
data class SectionLnNumType(
    val countBy: Int? = null,
    val distance: Int? = null,
    val start: Int? = null,
    val restart: c_oAscLineNumberRestartType? = null
) : ICValue {
    /**
     * This is a computed getter, so every read builds a new object. Each key is always set,
     * falling back to CValue.createNull() when the field is null.
     */
    override val cValue: CValue get() = CValue.createObject().apply {
        setProperty("CountBy", countBy?.let { CValue.fromInt(it) } ?: CValue.createNull())
        setProperty("Distance", distance?.let { CValue.fromInt(it) } ?: CValue.createNull())
        setProperty("Start", start?.let { CValue.fromInt(it) } ?: CValue.createNull())
        setProperty(
            "Restart", restart?.let {
                if (it is List<*>) {
                    convertListToCValue(it)
                } else {
                    convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
    }

    companion object {
        // The source value and every property read from it are closed after conversion
        fun fromCValue(cValue: CValue) = cValue.use {
            // The two-argument fromCValue calls here resolve to the imported converter, not to
            // this one-argument companion function. Key names must match those written by cValue
            // exactly; for example, "CountBy" written as "Countby" would not read back.
            return@use SectionLnNumType(
                countBy = it.getProperty("CountBy").use { property -> fromCValue(property, Int::class) },
                distance = it.getProperty("Distance").use { property -> fromCValue(property, Int::class) },
                start = it.getProperty("Start").use { property -> fromCValue(property, Int::class) },
                restart = it.getProperty("Restart")
                    .use { property -> fromCValue(property, c_oAscLineNumberRestartType::class) },
            )
        }
    }
}

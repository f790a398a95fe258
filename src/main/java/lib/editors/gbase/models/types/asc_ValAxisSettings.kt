/*
 * Maps a chart value-axis settings record to and from a CValue object with named properties. The
 * cValue getter builds a fresh object on each access and writes all sixteen fields under fixed
 * keys, storing an explicit null for each unset field. fromCValue reads those same keys back, one
 * property handle at a time, and rebuilds the data class. The key strings in the getter and in
 * fromCValue must stay identical, or a value written by one side is never found by the other.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.gbase.models.enums.c_oAscCrossesRule
import lib.editors.gbase.models.enums.c_oAscTickLabelsPos
import lib.editors.gbase.models.enums.c_oAscTickMark
import lib.editors.gbase.models.enums.c_oAscValAxUnits
import lib.editors.gbase.models.enums.c_oAscValAxisRule

/**
 * Every field is nullable and defaults to null, so callers can set only what they need with named
 * arguments: asc_ValAxisSettings(maxVal = 100.0) leaves the other fifteen fields null, and each of
 * them becomes a null property in cValue.
 */
@CValueObject
data class asc_ValAxisSettings(
    val minValRule: c_oAscValAxisRule? = null,
    val minVal: Double? = null,
    val maxValRule: c_oAscValAxisRule? = null,
    val maxVal: Double? = null,
    val invertValOrder: Boolean? = null,
    val logScale: Boolean? = null,
    val logBase: Double? = null,
    val dispUnitsRule: c_oAscValAxUnits? = null,
    val units: Double? = null,
    val showUnitsOnChart: Boolean? = null,
    val majorTickMark: c_oAscTickMark? = null,
    val minorTickMark: c_oAscTickMark? = null,
    val tickLabelsPos: c_oAscTickLabelsPos? = null,
    val crossesRule: c_oAscCrossesRule? = null,
    val crosses: Double? = null,
    val isVertical: Boolean? = null
) : ICValue {
    /**
     * The getter has no backing field, so each read of cValue allocates and fills a new object
     * rather than returning a cached one.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            // Enum fields go through the list converter when they hold a list, else the enum converter
            setProperty("MinValRule", minValRule?.let {
                // The upcast to Any lets the List check compile against a value whose static type
                // is an enum; the enum value itself goes to convertEnumToCValue.
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            // Numeric fields map straight to doubles: minVal = 0.0 is stored as a double 0.0
            // rather than treated as absent, because only null takes the createNull branch.
            setProperty("MinVal", minVal?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("MaxValRule", maxValRule?.let {
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            setProperty("MaxVal", maxVal?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            // Boolean fields follow the same pattern: false is written as a real boolean, and only
            // null becomes a null property.
            setProperty("InvertValOrder", invertValOrder?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LogScale", logScale?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // Values are written exactly as given; nothing here checks logBase against logScale or
            // minVal against maxVal.
            setProperty("LogBase", logBase?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("DispUnitsRule", dispUnitsRule?.let {
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            setProperty("Units", units?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("ShowUnitsOnChart", showUnitsOnChart?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("MajorTickMark", majorTickMark?.let {
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            setProperty("MinorTickMark", minorTickMark?.let {
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            setProperty("TickLabelsPos", tickLabelsPos?.let {
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            setProperty("CrossesRule", crossesRule?.let {
                if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(it)
            } ?: CValue.createNull())
            // Crosses is written separately from CrossesRule, and both are always present in the
            // object, each possibly null.
            setProperty("Crosses", crosses?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            setProperty("IsVertical", isVertical?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        }
    }

    /**
     * fromCValue is the inverse of the cValue getter and reads exactly the keys that the getter
     * writes.
     */
    companion object {
        fun fromCValue(cValue: CValue): asc_ValAxisSettings {
            // Kotlin's use closes the incoming cValue once the block returns or throws, so callers
            // must not use that handle after this call.
            return cValue.use {
                // Each getProperty result is closed by its own use block as soon as it is
                // converted, so only the converted Kotlin value outlives the block.
                val minValRule = it.getProperty("MinValRule").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscValAxisRule::class)
                }
                val minVal = it.getProperty("MinVal").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Double::class)
                }
                val maxValRule = it.getProperty("MaxValRule").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscValAxisRule::class)
                }
                val maxVal = it.getProperty("MaxVal").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Double::class)
                }
                val invertValOrder = it.getProperty("InvertValOrder").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Boolean::class)
                }
                val logScale = it.getProperty("LogScale").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Boolean::class)
                }
                val logBase = it.getProperty("LogBase").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Double::class)
                }
                val dispUnitsRule = it.getProperty("DispUnitsRule").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscValAxUnits::class)
                }
                val units = it.getProperty("Units").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Double::class)
                }
                val showUnitsOnChart = it.getProperty("ShowUnitsOnChart").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Boolean::class)
                }
                val majorTickMark = it.getProperty("MajorTickMark").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscTickMark::class)
                }
                val minorTickMark = it.getProperty("MinorTickMark").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscTickMark::class)
                }
                val tickLabelsPos = it.getProperty("TickLabelsPos").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscTickLabelsPos::class)
                }
                val crossesRule = it.getProperty("CrossesRule").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, c_oAscCrossesRule::class)
                }
                val crosses = it.getProperty("Crosses").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Double::class)
                }
                val isVertical = it.getProperty("IsVertical").use { property ->
                    lib.editors.base.cvalue.fromCValue(property, Boolean::class)
                }

                // Arguments are positional and follow the constructor's declared order; several
                // neighbours share a type (minVal and maxVal are both Double?), so a reordering
                // would compile and silently swap values.
                asc_ValAxisSettings(minValRule, minVal, maxValRule, maxVal, invertValOrder, logScale, logBase, dispUnitsRule, units, showUnitsOnChart, majorTickMark, minorTickMark, tickLabelsPos, crossesRule, crosses, isVertical)
            }
        }
    }
}

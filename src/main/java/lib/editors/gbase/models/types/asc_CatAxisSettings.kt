/*
 * Holds optional category-axis chart settings and converts them both ways to and from a CValue
 * object keyed by capitalized property names. The cValue getter writes all fourteen fields and
 * puts a CValue null under the key of any field that is null, so every key is always present.
 * fromCValue reads the same keys back, passing each field's class to the generic fromCValue
 * helper. A key renamed on one side must be renamed on the other, or that field comes back null.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.CROSS_BETWEEN
import lib.editors.gbase.models.enums.c_oAscBetweenLabelsRule
import lib.editors.gbase.models.enums.c_oAscCrossesRule
import lib.editors.gbase.models.enums.c_oAscTickMark

/**
 * Every field is nullable and defaults to null, so an instance may carry only some settings; as a
 * data class it compares by all fourteen values.
 */
@CValueObject
data class asc_CatAxisSettings (
    val intervalBetweenTick: Int? = null,
    val intervalBetweenLabelsRule: c_oAscBetweenLabelsRule? = null,
    val intervalBetweenLabels: Int? = null,
    val invertCatOrder: Boolean? = null,
    val labelsAxisDistance: Int? = null,
    val labelsPosition: CROSS_BETWEEN? = null,
    val majorTickMark: c_oAscTickMark? = null,
    val minorTickMark: c_oAscTickMark? = null,
    val tickLabelsPos: Double? = null,
    val crossesRule: c_oAscCrossesRule? = null,
    val crosses: Double? = null,
    val crossMinVal: Double? = null,
    val crossMaxVal: Double? = null,
    val isVertical: Boolean? = null,
): ICValue {
    /**
     * Each read of this property builds a new object, so later changes to the returned CValue do
     * not affect other reads.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("IntervalBetweenTick", intervalBetweenTick?.let(CValue::fromInt) ?: CValue.createNull())
            // Enum fields go through convertEnumToCValue, while Int, Double and Boolean fields use
            // the matching CValue factory.
            setProperty("IntervalBetweenLabelsRule", intervalBetweenLabelsRule?.let(::convertEnumToCValue) ?: CValue.createNull())
            setProperty("IntervalBetweenLabels", intervalBetweenLabels?.let(CValue::fromInt) ?: CValue.createNull())
            setProperty("InvertCatOrder", invertCatOrder?.let(CValue::fromBoolean) ?: CValue.createNull())
            setProperty("LabelsAxisDistance", labelsAxisDistance?.let(CValue::fromInt) ?: CValue.createNull())
            setProperty("LabelsPosition", labelsPosition?.let(::convertEnumToCValue) ?: CValue.createNull())
            setProperty("MajorTickMark", majorTickMark?.let(::convertEnumToCValue) ?: CValue.createNull())
            setProperty("MinorTickMark", minorTickMark?.let(::convertEnumToCValue) ?: CValue.createNull())
            // TickLabelsPos, Crosses, CrossMinVal and CrossMaxVal are written as doubles and read
            // back with Double::class.
            setProperty("TickLabelsPos", tickLabelsPos?.let(CValue::fromDouble) ?: CValue.createNull())
            setProperty("CrossesRule", crossesRule?.let(::convertEnumToCValue) ?: CValue.createNull())
            setProperty("Crosses", crosses?.let(CValue::fromDouble) ?: CValue.createNull())
            setProperty("CrossMinVal", crossMinVal?.let(CValue::fromDouble) ?: CValue.createNull())
            setProperty("CrossMaxVal", crossMaxVal?.let(CValue::fromDouble) ?: CValue.createNull())
            // For example, an instance with only isVertical = true still yields thirteen null keys
            // plus IsVertical.
            setProperty("IsVertical", isVertical?.let(CValue::fromBoolean) ?: CValue.createNull())
        }

    /**
     * The reverse conversion lives here so an instance can be built from a CValue without an
     * existing one.
     */
    companion object {
        // Closes the given value, and every property read from it, once parsing is done.
        fun fromCValue(cValue: CValue): asc_CatAxisSettings =
            cValue.use {
                // Each property handle is closed by its own use block after conversion, so if one
                // conversion throws, that handle and the outer input are still closed.
                with(cValue) {
                    // Arguments follow the getter's key order, which makes mismatched keys easier
                    // to spot.
                    asc_CatAxisSettings(
                        intervalBetweenTick = getProperty("IntervalBetweenTick").use { fromCValue(it, Int::class) },
                        intervalBetweenLabelsRule = getProperty("IntervalBetweenLabelsRule").use { fromCValue(it,
                            c_oAscBetweenLabelsRule::class
                        ) },
                        intervalBetweenLabels = getProperty("IntervalBetweenLabels").use { fromCValue(it, Int::class) },
                        invertCatOrder = getProperty("InvertCatOrder").use { fromCValue(it, Boolean::class) },
                        labelsAxisDistance = getProperty("LabelsAxisDistance").use { fromCValue(it, Int::class) },
                        labelsPosition = getProperty("LabelsPosition").use { fromCValue(it, CROSS_BETWEEN::class) },
                        majorTickMark = getProperty("MajorTickMark").use { fromCValue(it, c_oAscTickMark::class) },
                        minorTickMark = getProperty("MinorTickMark").use { fromCValue(it, c_oAscTickMark::class) },
                        tickLabelsPos = getProperty("TickLabelsPos").use { fromCValue(it, Double::class) },
                        crossesRule = getProperty("CrossesRule").use { fromCValue(it, c_oAscCrossesRule::class) },
                        crosses = getProperty("Crosses").use { fromCValue(it, Double::class) },
                        crossMinVal = getProperty("CrossMinVal").use { fromCValue(it, Double::class) },
                        crossMaxVal = getProperty("CrossMaxVal").use { fromCValue(it, Double::class) },
                        isVertical = getProperty("IsVertical").use { fromCValue(it, Boolean::class) },
                    )
                }
            }
    }
}

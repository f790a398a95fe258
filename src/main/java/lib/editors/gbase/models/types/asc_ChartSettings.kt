/*
 * Maps chart settings between a Kotlin data class and a CValue object whose property names are the
 * capitalized field names. The cValue getter writes all sixteen fields into a new object, and
 * fromCValue in the companion reads the same keys back and closes the source value. The key
 * strings in the two directions must stay identical, or a field silently round-trips as null.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscChartDataLabelsPos
import lib.editors.gbase.models.enums.c_oAscChartLegendShowSettings
import lib.editors.gbase.models.enums.c_oAscChartTitleShowSettings
import lib.editors.gbase.models.enums.c_oAscChartTypeSettings

/**
 * Every field is optional, and the two axis lists default to empty rather than null, so a default
 * instance carries no chart choices.
 */
@CValueObject
data class asc_ChartSettings(
    val style: Int? = null,
    val title: c_oAscChartTitleShowSettings? = null,
    val legendPos: c_oAscChartLegendShowSettings? = null,
    val dataLabelPos: c_oAscChartDataLabelsPos? = null,
    val type: c_oAscChartTypeSettings? = null,
    val showSerName: Boolean? = null,
    val showCatName: Boolean? = null,
    val showVal: Boolean? = null,
    val showMarker: Boolean? = null,
    val separator: String? = null,
    val range: String? = null,
    val inColumns: Boolean? = null,
    val line: Boolean? = null,
    val smooth: Boolean? = null,
    val valAxes: List<asc_ValAxisSettings> = emptyList(),
    val catAxes: List<asc_CatAxisSettings> = emptyList(),
) : ICValue {
    /**
     * A fresh CValue object is built on each read of this getter, so each call yields a separate
     * object.
     */
    override val cValue: CValue get() {
        return with(CValue) {
            createObject().apply {
                // Each nullable field becomes an explicit null, so every key is always present.
                // For example, style = 3 stores fromInt(3) under "Style", while style = null
                // stores createNull().
                setProperty("Style", style?.let { fromInt(it) } ?: createNull())
                // Enum fields go through convertEnumToCValue, and fromCValue reads them back with
                // the matching enum class.
                setProperty("Title", title?.let { convertEnumToCValue(it) } ?: createNull())
                setProperty("LegendPos", legendPos?.let { convertEnumToCValue(it) } ?: createNull())
                setProperty("DataLabelPos", dataLabelPos?.let { convertEnumToCValue(it) } ?: createNull())
                setProperty("Type", type?.let { convertEnumToCValue(it) } ?: createNull())
                setProperty("ShowSerName", showSerName?.let { fromBoolean(it) } ?: createNull())
                setProperty("ShowCatName", showCatName?.let { fromBoolean(it) } ?: createNull())
                setProperty("ShowVal", showVal?.let { fromBoolean(it) } ?: createNull())
                setProperty("ShowMarker", showMarker?.let { fromBoolean(it) } ?: createNull())
                // Separator and Range are passed through as plain strings without any parsing
                // here.
                setProperty("Separator", separator?.let { fromString(it) } ?: createNull())
                setProperty("Range", range?.let { fromString(it) } ?: createNull())
                setProperty("InColumns", inColumns?.let { fromBoolean(it) } ?: createNull())
                setProperty("Line", line?.let { fromBoolean(it) } ?: createNull())
                setProperty("Smooth", smooth?.let { fromBoolean(it) } ?: createNull())
                // The axis lists are never null, so they always go through convertListToCValue,
                // even when empty.
                setProperty("ValAxes", valAxes.let { convertListToCValue(it) } ?: createNull())
                setProperty("CatAxes", catAxes.let { convertListToCValue(it) } ?: createNull())
            }
        }
    }

    /**
     * The companion's fromCValue is the inverse of the cValue getter above, reading each key with
     * the type its field declares.
     */
    companion object {
        // Every property value is closed right after it has been read; the source value is closed at the end.
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): asc_ChartSettings = cValue.use {
            // Arguments are named, so their order only sets the order in which properties are
            // read. The two axis lists are cast to typed lists after reading, and with erasure
            // their elements are not checked at that point.
            asc_ChartSettings(
                style = cValue.getProperty("Style").use { fromCValue(it, Int::class) },
                title = cValue.getProperty("Title").use { fromCValue(it, c_oAscChartTitleShowSettings::class) },
                legendPos = cValue.getProperty("LegendPos").use { fromCValue(it, c_oAscChartLegendShowSettings::class) },
                dataLabelPos = cValue.getProperty("DataLabelPos").use { fromCValue(it, c_oAscChartDataLabelsPos::class) },
                type = cValue.getProperty("Type").use { fromCValue(it, c_oAscChartTypeSettings::class) },
                showSerName = cValue.getProperty("ShowSerName").use { fromCValue(it, Boolean::class) },
                showCatName = cValue.getProperty("ShowCatName").use { fromCValue(it, Boolean::class) },
                showVal = cValue.getProperty("ShowVal").use { fromCValue(it, Boolean::class) },
                showMarker = cValue.getProperty("ShowMarker").use { fromCValue(it, Boolean::class) }, separator = cValue.getProperty("Separator").use { fromCValue(it, String::class) },
                range = cValue.getProperty("Range").use { fromCValue(it, String::class) },
                inColumns = cValue.getProperty("InColumns").use { fromCValue(it, Boolean::class) },
                line = cValue.getProperty("Line").use { fromCValue(it, Boolean::class) },
                smooth = cValue.getProperty("Smooth").use { fromCValue(it, Boolean::class) },
                valAxes = cValue.getProperty("ValAxes").use { fromCValue(it, List::class) } as List<asc_ValAxisSettings>,
                catAxes = cValue.getProperty("CatAxes").use { fromCValue(it, List::class) } as List<asc_CatAxisSettings>
            )
        }
    }
}

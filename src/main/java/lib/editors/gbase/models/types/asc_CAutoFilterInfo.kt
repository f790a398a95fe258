/*
 * Holds a table's autofilter state (style name, table name, and flags for autofilter, applied
 * autofilter and added slicer) and converts it to and from a CValue object. The cValue getter
 * writes all five fields under capitalized keys. The companion's fromCValue reads those same keys
 * back, closing the source value and each property it fetches. The key strings must stay identical
 * in both directions for a field to survive a round trip.
 */
package lib.editors.gbase.models.types

import kotlin.io.use

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CAutoFilterInfo(
    val tableStyleName: String? = null,
    val tableName: String? = null,
    val isAutoFilter: Boolean? = null,
    val isApplyAutoFilter: Boolean? = null,
    val isSlicerAdded: Boolean? = null
) : ICValue {
    /**
     * This is a computed getter, so every access allocates a new object. A null field becomes an
     * explicit CValue null, so the object always gets all five keys.
     */
    override val cValue: CValue get() = CValue.createObject().apply {
        setProperty("TableStyleName", tableStyleName?.let { CValue.fromString(it) } ?: CValue.createNull())
        setProperty("TableName", tableName?.let { CValue.fromString(it) } ?: CValue.createNull())

        setProperty("IsAutoFilter", isAutoFilter?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        setProperty("IsApplyAutoFilter", isApplyAutoFilter?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        setProperty("IsSlicerAdded", isSlicerAdded?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
    }

    companion object {
        // The source value and every property read from it are closed after conversion
        fun fromCValue(cValue: CValue) = cValue.use {
            // The two-argument fromCValue calls resolve to the imported generic converter rather
            // than recursing into this function. Each property is closed by its own use block as
            // soon as it has been converted.
            return@use asc_CAutoFilterInfo(
                tableStyleName = it.getProperty("TableStyleName").use { property -> fromCValue(property, String::class) },
                tableName = it.getProperty("TableName").use { property -> fromCValue(property, String::class) },
                isAutoFilter = it.getProperty("IsAutoFilter").use { property -> fromCValue(property, Boolean::class) },
                isApplyAutoFilter = it.getProperty("IsApplyAutoFilter")
                    .use { property -> fromCValue(property, Boolean::class) },
                isSlicerAdded = it.getProperty("IsSlicerAdded").use { property -> fromCValue(property, Boolean::class) },
            )
        }
    }
}

/*
 * Models a table's formatting and editing state as a Kotlin data class and converts it to and from
 * a CValue object keyed by capitalized property names. fromCValue reads each of the nineteen keys
 * in turn to build an instance, and the cValue getter writes the same nineteen keys back. The key
 * strings in both places must stay identical for a round trip to keep every field. Every field is
 * nullable with a null default, so a partly filled instance is valid and its unset values are
 * written as explicit nulls.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

/**
 * Five fields are read and written as strings and the other fourteen as booleans, and the class
 * meets ICValue through the cValue getter below.
 */
@CValueObject
data class asc_CFormatTableInfo(
    val tableStyleName: String? = null,
    val tableName: String? = null,
    val firstRow: Boolean? = null,
    val lastRow: Boolean? = null,
    val firstCol: Boolean? = null,
    val lastCol: Boolean? = null,
    val bandVer: Boolean? = null,
    val bandHor: Boolean? = null,
    val filterButton: Boolean? = null,
    val tableRange: String? = null,
    val isInsertRowAbove: Boolean? = null,
    val isInsertRowBelow: Boolean? = null,
    val isInsertColumnLeft: Boolean? = null,
    val isInsertColumnRight: Boolean? = null,
    val isDeleteRow: Boolean? = null,
    val isDeleteColumn: Boolean? = null,
    val isDeleteTable: Boolean? = null,
    val title: String? = null,
    val description: String? = null
): ICValue {
    /**
     * Holds the factory, so conversion is called on the type rather than on an existing instance.
     */
    companion object {

        // The source value and every property read from it are closed once converted.
        fun fromCValue(cValue: CValue): asc_CFormatTableInfo = cValue.use {
            // Each argument opens one property by its key, passes it with the expected Kotlin
            // class to the imported two-argument fromCValue, and closes it through use. The call
            // resolves to that imported overload, not to this one-argument function, because of
            // the second parameter. Arguments are evaluated in the written order, so each property
            // is closed before the next one is opened. Adding a field means adding its key here
            // and in the getter.
            asc_CFormatTableInfo(
                tableStyleName = cValue.getProperty("TableStyleName").use { property ->
                    fromCValue(property, String::class)
                },
                tableName = cValue.getProperty("TableName").use { property ->
                    fromCValue(property, String::class)
                },
                firstRow = cValue.getProperty("FirstRow").use { property ->
                    fromCValue(property, Boolean::class)
                },
                lastRow = cValue.getProperty("LastRow").use { property ->
                    fromCValue(property, Boolean::class)
                },
                firstCol = cValue.getProperty("FirstCol").use { property ->
                    fromCValue(property, Boolean::class)
                },
                lastCol = cValue.getProperty("LastCol").use { property ->
                    fromCValue(property, Boolean::class)
                },
                bandVer = cValue.getProperty("BandVer").use { property ->
                    fromCValue(property, Boolean::class)
                },
                bandHor = cValue.getProperty("BandHor").use { property ->
                    fromCValue(property, Boolean::class)
                },
                filterButton = cValue.getProperty("FilterButton").use { property ->
                    fromCValue(property, Boolean::class)
                },
                tableRange = cValue.getProperty("TableRange").use { property ->
                    fromCValue(property, String::class)
                },
                isInsertRowAbove = cValue.getProperty("IsInsertRowAbove").use { property ->
                    fromCValue(property, Boolean::class)
                },
                isInsertRowBelow = cValue.getProperty("IsInsertRowBelow").use { property ->
                    fromCValue(property, Boolean::class)
                },
                isInsertColumnLeft = cValue.getProperty("IsInsertColumnLeft").use { property ->
                    fromCValue(property, Boolean::class)
                },
                isInsertColumnRight = cValue.getProperty("IsInsertColumnRight").use { property ->
                    fromCValue(property, Boolean::class)
                },
                isDeleteRow = cValue.getProperty("IsDeleteRow").use { property ->
                    fromCValue(property, Boolean::class)
                },
                isDeleteColumn = cValue.getProperty("IsDeleteColumn").use { property ->
                    fromCValue(property, Boolean::class)
                },
                isDeleteTable = cValue.getProperty("IsDeleteTable").use { property ->
                    fromCValue(property, Boolean::class)
                },
                title = cValue.getProperty("Title").use { property ->
                    fromCValue(property, String::class)
                },
                description = cValue.getProperty("Description").use { property ->
                    fromCValue(property, String::class)
                }
            )
        }
    }

    /**
     * Builds a new object on every read, so two reads give two distinct CValue instances, and the
     * data class's own fields stay unchanged.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // A null field is written as a CValue null rather than skipped, so every key is always
            // present in the result. For example, tableStyleName = null gives TableStyleName set
            // to null, while "X" gives a string value "X".
            setProperty("TableStyleName", tableStyleName?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("TableName", tableName?.let { CValue.fromString(it) } ?: CValue.createNull())
            // Booleans go through fromBoolean, so firstRow = false is written as a false value,
            // which stays distinct from the null written when firstRow is null.
            setProperty("FirstRow", firstRow?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LastRow", lastRow?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("FirstCol", firstCol?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LastCol", lastCol?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("BandVer", bandVer?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("BandHor", bandHor?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("FilterButton", filterButton?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // TableRange is stored as plain text, and no parsing or checking of the range happens
            // here.
            setProperty("TableRange", tableRange?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("IsInsertRowAbove", isInsertRowAbove?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsInsertRowBelow", isInsertRowBelow?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsInsertColumnLeft", isInsertColumnLeft?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsInsertColumnRight", isInsertColumnRight?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsDeleteRow", isDeleteRow?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsDeleteColumn", isDeleteColumn?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("IsDeleteTable", isDeleteTable?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Title", title?.let { CValue.fromString(it) } ?: CValue.createNull())
            // Title and Description close the key list. These key strings must match the ones read
            // in fromCValue for a value written here to come back into the same field.
            setProperty("Description", description?.let { CValue.fromString(it) } ?: CValue.createNull())
        }
}

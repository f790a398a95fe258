/*
 * Holds cell-related state in nullable fields and converts it both ways to the CValue object
 * structure. The cValue getter writes each field under a fixed PascalCase key. Nested objects and
 * lists go through the imported conversion extensions, and null fields are written as explicit
 * null values. The companion fromCValue reads the same keys back, converts each one with the
 * target class and casts the result. The key strings must stay identical in both directions, or a
 * field silently comes back null or fails its cast after a round trip.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import android.util.Log

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscMergeOptions
import lib.editors.gbase.models.enums.c_oAscSelectionType

/**
 * Every constructor parameter defaults to null, so a partly filled instance is valid. Each absent
 * field is still written as a null property rather than skipped.
 */
@CValueObject
data class asc_CCellInfo(
    val xfs: CellXfs? = null,
    val text: String? = null,
    val merge: c_oAscMergeOptions? = null,
    val selectionType: c_oAscSelectionType? = null,
    val multiselect: Boolean? = null,
    val lockText: Boolean? = null,
    val borders: List<asc_CBorders>? = null,
    val innerText: String? = null,
    val hyperlink: asc_CHyperlink? = null,
    val comments: List<asc_CCommentData>? = null,
    val locked: Boolean? = null,
    val lockedTable: Boolean? = null,
    val lockedSparkline: Boolean? = null,
    val lockedPivotTable: Boolean? = null,
    val styleName: String? = null,
    val autoFilterInfo: asc_CAutoFilterInfo? = null,
    val formatTableInfo: asc_CFormatTableInfo? = null,
    val selectedColsCount: Int? = null
): ICValue {

    //Конвертируем в CValue через ext-функцию
    override val cValue: CValue get() = CValue.createObject().apply {
            // Because cValue is a getter, a new CValue is built on every read. Nested objects are
            // resolved by a three-step check: the class's @CValueObject annotation, found by
            // reflection; else data-class status, with a warning; else an IllegalArgumentException
            // that escapes from the getter itself.
            setProperty("Xfs", xfs?.let {
                when {
                    (it as Any) is List<*> -> (it as Any as List<*>).convertListToCValue()
                    // The annotation lookup uses reflection and repeats on every access to cValue.
                    // An annotated class goes through the annotation-driven converter.
                    CellXfs::class.annotations.any { ann -> ann is CValueObject } -> it.convertAnnotatedObjectToCValue()
                    CellXfs::class.isData -> { // Convert data class to CValueObject-like structure
                        // This fallback keeps an unannotated data class convertible, but logs a
                        // warning under the CVALUE tag each time the getter runs.
                        Log.w("CVALUE", "Data class ${CellXfs::class.simpleName} is missing @CValueObject annotation")
                        it.convertDataClassToCValue()
                    }
                    else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }

            } ?: CValue.createNull())
            // Strings map directly. A null text becomes an explicit null property, so the Text key
            // is always present.
            setProperty("Text", text?.let { CValue.fromString(it) } ?: CValue.createNull())
            // Enum values go through convertEnumToCValue. A null merge option is written as a null
            // property, not as a default option.
            setProperty("Merge", merge?.let {
                when {
                    (it as Any) is List<*> -> (it as Any as List<*>).convertListToCValue()
                    else -> it.convertEnumToCValue()
                }
            } ?: CValue.createNull())
            setProperty("SelectionType", selectionType?.let {
                when {
                    (it as Any) is List<*> -> (it as Any as List<*>).convertListToCValue()
                    else -> it.convertEnumToCValue()
                }
            } ?: CValue.createNull())
            setProperty("Multiselect", multiselect?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LockText", lockText?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // A list of borders always reaches convertListToCValue, because a List matches none of
            // the scalar cases. An empty list is still converted and does not become null.
            setProperty("Borders", borders?.let {
                when (val value: Any = it) {
                    is Boolean -> CValue.fromBoolean(value)
                    is Int     -> CValue.fromInt(value)
                    is Double  -> CValue.fromDouble(value)
                    is Float   -> CValue.fromDouble(value.toDouble())
                    is String  -> CValue.fromString(value)
                    is Bitmap  -> CValue.fromBitmap(value)
                    else -> it.convertListToCValue()
                }
            } ?: CValue.createNull())
            setProperty("InnerText", innerText?.let { CValue.fromString(it) } ?: CValue.createNull())
            // The hyperlink follows the same annotation, data-class and exception order as Xfs. An
            // unsupported class therefore makes the whole cValue read throw, not just this
            // property.
            setProperty("Hyperlink", hyperlink?.let {
                when {
                    (it as Any) is List<*> -> (it as Any as List<*>).convertListToCValue()
                    asc_CHyperlink::class.annotations.any { ann -> ann is CValueObject } -> it.convertAnnotatedObjectToCValue()
                    asc_CHyperlink::class.isData -> { // Convert data class to CValueObject-like structure
                        Log.w("CVALUE", "Data class ${asc_CHyperlink::class.simpleName} is missing @CValueObject annotation")
                        it.convertDataClassToCValue()
                    }
                    else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }

            } ?: CValue.createNull())
            // Comments take the same path as borders: the whole list is handed to
            // convertListToCValue, and only a null list becomes a null property.
            setProperty("Comments", comments?.let {
                when (val value: Any = it) {
                    is Boolean -> CValue.fromBoolean(value)
                    is Int     -> CValue.fromInt(value)
                    is Double  -> CValue.fromDouble(value)
                    is Float   -> CValue.fromDouble(value.toDouble())
                    is String  -> CValue.fromString(value)
                    is Bitmap  -> CValue.fromBitmap(value)
                    else -> it.convertListToCValue()
                }
            } ?: CValue.createNull())
            // Each lock flag is written on its own. A null flag stays null instead of being turned
            // into false, so readers can tell an unknown flag from an unlocked one.
            setProperty("Locked", locked?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LockedTable", lockedTable?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LockedSparkline", lockedSparkline?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("LockedPivotTable", lockedPivotTable?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("StyleName", styleName?.let { CValue.fromString(it) } ?: CValue.createNull())
            // Auto-filter info uses the same three-step object conversion. The Log.w warning and
            // the reflection cost apply again for every read.
            setProperty("AutoFilterInfo", autoFilterInfo?.let {
                when {
                    (it as Any) is List<*> -> (it as Any as List<*>).convertListToCValue()
                    asc_CAutoFilterInfo::class.annotations.any { ann -> ann is CValueObject } -> it.convertAnnotatedObjectToCValue()
                    asc_CAutoFilterInfo::class.isData -> { // Convert data class to CValueObject-like structure
                        Log.w("CVALUE", "Data class ${asc_CAutoFilterInfo::class.simpleName} is missing @CValueObject annotation")
                        it.convertDataClassToCValue()
                    }
                    else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }

            } ?: CValue.createNull())
            // Format-table info is converted like the other nested objects. If its class lacks
            // both the annotation and data-class status, reading cValue throws
            // IllegalArgumentException.
            setProperty("FormatTableInfo", formatTableInfo?.let {
                when {
                    (it as Any) is List<*> -> (it as Any as List<*>).convertListToCValue()
                    asc_CFormatTableInfo::class.annotations.any { ann -> ann is CValueObject } -> it.convertAnnotatedObjectToCValue()
                    asc_CFormatTableInfo::class.isData -> { // Convert data class to CValueObject-like structure
                        Log.w("CVALUE", "Data class ${asc_CFormatTableInfo::class.simpleName} is missing @CValueObject annotation")
                        it.convertDataClassToCValue()
                    }
                    else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }

            } ?: CValue.createNull())
            // The count is passed as an Int with no range check, so zero or negative values are
            // written as given.
            setProperty("SelectedColsCount", selectedColsCount?.let { CValue.fromInt(it) } ?: CValue.createNull())

    }

    //Создаем data class из CValue
    companion object {
        // Each property value is closed after it is read, and the source value once the object is built
        fun fromCValue(cValue: CValue) = cValue.use {
            // Each property is fetched by key and converted with the imported fromCValue extension
            // for the target class. The as casts throw ClassCastException if that extension
            // returns another type. The List casts are unchecked, so wrong element types surface
            // only when the elements are used later.
            asc_CCellInfo(
            xfs = cValue.getProperty("Xfs").use { it.fromCValue(CellXfs::class) } as CellXfs?,
            text = cValue.getProperty("Text").use { it.fromCValue(String::class) } as String?,
            merge = cValue.getProperty("Merge").use { it.fromCValue(c_oAscMergeOptions::class) } as c_oAscMergeOptions?,
            selectionType = cValue.getProperty("SelectionType").use { it.fromCValue(c_oAscSelectionType::class) } as c_oAscSelectionType?,
            multiselect = cValue.getProperty("Multiselect").use { it.fromCValue(Boolean::class) } as Boolean?,
            lockText = cValue.getProperty("LockText").use { it.fromCValue(Boolean::class) } as Boolean?,
            borders = cValue.getProperty("Borders").use { it.fromCValue(List::class) } as List<asc_CBorders>?,
            innerText = cValue.getProperty("InnerText").use { it.fromCValue(String::class) } as String?,
            hyperlink = cValue.getProperty("Hyperlink").use { it.fromCValue(asc_CHyperlink::class) } as asc_CHyperlink?,
            comments = cValue.getProperty("Comments").use { it.fromCValue(List::class) } as List<asc_CCommentData>?,
            locked = cValue.getProperty("Locked").use { it.fromCValue(Boolean::class) } as Boolean?,
            lockedTable = cValue.getProperty("LockedTable").use { it.fromCValue(Boolean::class) } as Boolean?,
            lockedSparkline = cValue.getProperty("LockedSparkline").use { it.fromCValue(Boolean::class) } as Boolean?,
            lockedPivotTable = cValue.getProperty("LockedPivotTable").use { it.fromCValue(Boolean::class) } as Boolean?,
            styleName = cValue.getProperty("StyleName").use { it.fromCValue(String::class) } as String?,
            autoFilterInfo = cValue.getProperty("AutoFilterInfo").use { it.fromCValue(asc_CAutoFilterInfo::class) } as asc_CAutoFilterInfo?,
            formatTableInfo = cValue.getProperty("FormatTableInfo").use { it.fromCValue(asc_CFormatTableInfo::class) } as asc_CFormatTableInfo?,
            selectedColsCount = cValue.getProperty("SelectedColsCount").use { it.fromCValue(Int::class) } as Int?
            )
        }
    }
}

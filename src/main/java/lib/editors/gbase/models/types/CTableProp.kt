/*
 * Converts a table's formatting properties between a Kotlin data class and a CValue object whose
 * keys are mostly the capitalised field names. The cValue getter builds a new object and writes
 * every field, even a null one, so each key is always present. Plain values go through the CValue
 * factories, enums through convertEnumToCValue, and nested property classes through a fixed chain
 * of checks. The companion fromCValue reads the same keys back inside use blocks and rebuilds the
 * class by position, so the key names and field order on both sides must change together.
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
import lib.editors.gbase.models.enums.align
import lib.editors.gbase.models.enums.c_oAscCellTextDirection
import lib.editors.gbase.models.enums.c_oAscTableWrap
import lib.editors.gbase.models.enums.c_oAscVertAlignJc
import lib.editors.gbase.models.enums.tbllayout

/**
 * Every field defaults to null except cellSelect and locked, which default to false. So
 * CTableProp(width = 120.0) serialises with Width 120.0, CellSelect false, Locked false and every
 * other key set to an explicit null CValue.
 */
@CValueObject
data class CTableProp(
    val canBeFlow: Boolean? = null,
    val cellSelect: Boolean = false,
    val width: Double? = null,
    val spacing: Double? = null,
    val defaultMargins: asc_CPaddings? = null,
    val cellMargins: CMargins? = null,
    val alignment: align? = null,
    val indent: Double? = null,
    val wrappingStyle: c_oAscTableWrap? = null,
    val tablePaddings: asc_CPaddings? = null,
    val tableBorders: CBorders? = null,
    val cellBorders: CBorders? = null,
    val tableBackground: CBackground? = null,
    val cellsBackground: CBackground? = null,
    val position: CPosition? = null,
    val positionH: CTablePositionH? = null,
    val positionV: CTablePositionV? = null,
    val internalPosition: CTableAnchorPosition? = null,
    val forSelectedCells: Boolean? = null,
    val style: String? = null,
    val rowsInHeader: Boolean? = null,
    val cellsVAlign: c_oAscVertAlignJc? = null,
    val cellsTextDirection: c_oAscCellTextDirection? = null,
    val allowOverlap: Boolean? = null,
    val layout: tbllayout? = null,
    val locked: Boolean = false,
    val look: CTableLook? = null,
    val columnWidth: Double? = null,
    val rowHeight: Double? = null
) : ICValue {
    // Nested objects: annotated classes are converted directly, plain data classes fall back with a warning
    override val cValue: CValue get() = CValue.createObject().apply {
        // A null canBeFlow becomes CValue.createNull() rather than an omitted key, so readers
        // always find the property.
        setProperty("CanBeFlow", canBeFlow?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        // cellSelect cannot be null, so it is always written as a boolean; the elvis fallback
        // applies only if fromBoolean itself yields null.
        setProperty("CellSelect", CValue.fromBoolean(cellSelect) ?: CValue.createNull())
        setProperty("Width", width?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("Spacing", spacing?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        // Nested objects are checked in a fixed order: a runtime List first, then a @CValueObject
        // annotation on the declared class asc_CPaddings, then a data-class fallback. Any other
        // class throws. The annotation lookup uses the declared class, not the runtime class of
        // the value.
        setProperty("DefaultMargins", defaultMargins?.let {
            // The cast to Any lets the List check compile against a type that is not statically a
            // List; the branch runs only if the value really is a List at runtime.
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (asc_CPaddings::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                // This exception escapes the cValue getter, so reading cValue fails for the whole
                // table, not only this property.
                if (!asc_CPaddings::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                // The warning is logged on every read of cValue, because the getter rebuilds the
                // object each time.
                Log.w("CVALUE", "Data class ${asc_CPaddings::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Same conversion chain as DefaultMargins, but the checks run against CMargins.
        setProperty("CellMargins", cellMargins?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CMargins::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CMargins::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CMargins::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // For enum fields the chain has only two steps: a runtime List check, then
        // convertEnumToCValue, with no annotation or data-class checks.
        setProperty("Alignment", alignment?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else {
                convertEnumToCValue(it)
            }
        } ?: CValue.createNull())
        setProperty("Indent", indent?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        // Same two-step enum conversion, applied to c_oAscTableWrap.
        setProperty("WrappingStyle", wrappingStyle?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else {
                convertEnumToCValue(it)
            }
        } ?: CValue.createNull())
        // The field is tablePaddings but the key is Paddings; fromCValue reads Paddings back into
        // tablePadding, so renaming either side breaks the round trip.
        setProperty("Paddings", tablePaddings?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (asc_CPaddings::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!asc_CPaddings::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${asc_CPaddings::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // TableBorders and CellBorders both use CBorders, so one annotation change on that class
        // affects both keys.
        setProperty("TableBorders", tableBorders?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CBorders::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CBorders::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CBorders::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Same CBorders conversion chain as TableBorders, applied to the per-cell borders.
        setProperty("CellBorders", cellBorders?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CBorders::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CBorders::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CBorders::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // TableBackground and CellsBackground share CBackground and therefore its conversion path.
        setProperty("TableBackground", tableBackground?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CBackground::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CBackground::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CBackground::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Same CBackground chain as TableBackground, applied to the cells background.
        setProperty("CellsBackground", cellsBackground?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CBackground::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CBackground::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CBackground::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Position, PositionH, PositionV and InternalPosition each run the nested-object chain
        // against their own declared class.
        setProperty("Position", position?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CPosition::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CPosition::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CPosition::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Horizontal placement, checked against CTablePositionH.
        setProperty("PositionH", positionH?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CTablePositionH::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CTablePositionH::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CTablePositionH::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Vertical placement, checked against CTablePositionV.
        setProperty("PositionV", positionV?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CTablePositionV::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CTablePositionV::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CTablePositionV::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // The chain is checked against CTableAnchorPosition.
        setProperty("InternalPosition", internalPosition?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CTableAnchorPosition::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CTableAnchorPosition::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CTableAnchorPosition::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // Nullable booleans are written through fromBoolean when set and as explicit null
        // otherwise, like CanBeFlow.
        setProperty("ForSelectedCells", forSelectedCells?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        // The style name is passed through as a string; null gives an explicit null CValue, and an
        // empty string is written as it is.
        setProperty("Style", style?.let { CValue.fromString(it) } ?: CValue.createNull())
        setProperty("RowsInHeader", rowsInHeader?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        // Vertical alignment of the cells uses the enum path, with c_oAscVertAlignJc as the
        // declared type.
        setProperty("CellsVAlign", cellsVAlign?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else {
                convertEnumToCValue(it)
            }
        } ?: CValue.createNull())
        // Cell text direction also uses the enum path, with c_oAscCellTextDirection as the
        // declared type.
        setProperty("CellsTextDirection", cellsTextDirection?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else {
                convertEnumToCValue(it)
            }
        } ?: CValue.createNull())
        setProperty("AllowOverlap", allowOverlap?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        // The table layout mode uses the enum path, with tbllayout as the declared type.
        setProperty("Layout", layout?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else {
                convertEnumToCValue(it)
            }
        } ?: CValue.createNull())
        // Like cellSelect, locked is non-nullable and is always written as a boolean.
        setProperty("Locked", CValue.fromBoolean(locked) ?: CValue.createNull())
        // Look runs the full nested-object chain against CTableLook.
        setProperty("Look", look?.let {
            if ((it as Any) is List<*>) {
                convertListToCValue(it as List<*>)
            } else if (CTableLook::class.annotations.firstOrNull { annotation -> annotation is CValueObject } != null) {
                convertAnnotatedObjectToCValue(it)
            } else {
                if (!CTableLook::class.isData) {
                    throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                }
                Log.w("CVALUE", "Data class ${CTableLook::class.simpleName} is missing @CValueObject annotation")
                convertDataClassToCValue(it)
            }
        } ?: CValue.createNull())
        // ColumnWidth and RowHeight are written last; their order among the setProperty calls does
        // not affect the result, since each call targets its own key.
        setProperty("ColumnWidth", columnWidth?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("RowHeight", rowHeight?.let { CValue.fromDouble(it) } ?: CValue.createNull())
    }

    companion object {
        /**
         * Rebuilds a CTableProp from a CValue object and releases the outer value when done, since
         * the whole body runs inside use. Each property is fetched by key and converted by the
         * generic fromCValue with the target class. Each property value is released by its own use
         * block once it has been converted.
         */
        fun fromCValue(cValue: CValue): CTableProp = cValue.use {
            // Nullable fields keep whatever fromCValue returns, so an explicit null CValue written
            // by the getter comes back as null.
            val canBeFlow = it.getProperty("CanBeFlow").use { prop -> fromCValue(prop, Boolean::class) }
            // The cast to Boolean is needed because cellSelect is non-nullable. If fromCValue
            // returns null for this key, the cast throws and no object is built.
            val cellSelect = it.getProperty("CellSelect").use { prop -> fromCValue(prop, Boolean::class)as Boolean }
            val width = it.getProperty("Width").use { prop -> fromCValue(prop, Double::class) }
            val spacing = it.getProperty("Spacing").use { prop -> fromCValue(prop, Double::class) }
            // Nested classes are rebuilt from the declared KClass alone; the List and data-class
            // branches of the getter have no matching special case here.
            val defaultMargins = it.getProperty("DefaultMargins").use { prop -> fromCValue(prop, asc_CPaddings::class) }
            val cellMargins = it.getProperty("CellMargins").use { prop -> fromCValue(prop, CMargins::class) }
            val alignment = it.getProperty("Alignment").use { prop -> fromCValue(prop, align::class) }
            val indent = it.getProperty("Indent").use { prop -> fromCValue(prop, Double::class) }
            val wrappingStyle = it.getProperty("WrappingStyle").use { prop -> fromCValue(prop, c_oAscTableWrap::class) }
            // Reads the Paddings key that the getter writes from tablePaddings.
            val tablePadding = it.getProperty("Paddings").use { prop -> fromCValue(prop, asc_CPaddings::class) }
            val tableBorders = it.getProperty("TableBorders").use { prop -> fromCValue(prop, CBorders::class) }
            val cellBorders = it.getProperty("CellBorders").use { prop -> fromCValue(prop, CBorders::class) }
            val tableBackground = it.getProperty("TableBackground").use { prop -> fromCValue(prop, CBackground::class) }
            val cellsBackground = it.getProperty("CellsBackground").use { prop -> fromCValue(prop, CBackground::class) }
            val position = it.getProperty("Position").use { prop -> fromCValue(prop, CPosition::class) }
            val positionH = it.getProperty("PositionH").use { prop -> fromCValue(prop, CTablePositionH::class) }
            val positionV = it.getProperty("PositionV").use { prop -> fromCValue(prop, CTablePositionV::class) }
            val internalPosition = it.getProperty("InternalPosition").use { prop -> fromCValue(prop, CTableAnchorPosition::class) }
            val forSelectedCells = it.getProperty("ForSelectedCells").use { prop -> fromCValue(prop, Boolean::class) }
            val style = it.getProperty("Style").use { prop -> fromCValue(prop, String::class) }
            val rowsInHeader = it.getProperty("RowsInHeader").use { prop -> fromCValue(prop, Boolean::class) }
            val cellsVAlign = it.getProperty("CellsVAlign").use { prop -> fromCValue(prop, c_oAscVertAlignJc::class) }
            val cellsTextDirection = it.getProperty("CellsTextDirection").use { prop -> fromCValue(prop, c_oAscCellTextDirection::class) }
            val allowOverlap = it.getProperty("AllowOverlap").use { prop -> fromCValue(prop, Boolean::class) }
            val layout = it.getProperty("Layout").use { prop -> fromCValue(prop, tbllayout::class) }
            // The same non-null cast as cellSelect: a missing or null Locked value makes the whole
            // read throw.
            val locked = it.getProperty("Locked").use { prop -> fromCValue(prop, Boolean::class) as Boolean }
            val look = it.getProperty("Look").use { prop -> fromCValue(prop, CTableLook::class) }
            val columnWidth = it.getProperty("ColumnWidth").use { prop -> fromCValue(prop, Double::class) }
            val rowHeight = it.getProperty("RowHeight").use { prop -> fromCValue(prop, Double::class) }

            // Arguments are passed by position, so this order must match the constructor's
            // declaration order. tablePadding fills the tenth slot, and cellSelect and locked fill
            // the second and twenty-sixth.
            CTableProp(
                canBeFlow,
                cellSelect,
                width,
                spacing,
                defaultMargins,
                cellMargins,
                alignment,
                indent,
                wrappingStyle,
                tablePadding,
                tableBorders,
                cellBorders,
                tableBackground,
                cellsBackground,
                position,
                positionH,
                positionV,
                internalPosition,
                forSelectedCells,
                style,
                rowsInHeader,
                cellsVAlign,
                cellsTextDirection,
                allowOverlap,
                layout,
                locked,
                look,
                columnWidth,
                rowHeight
            )
        }
    }
}

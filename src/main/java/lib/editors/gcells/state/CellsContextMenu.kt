/*
 * Builds the spreadsheet context menu by filling the hooks of the shared ContextMenuSubject with
 * cell-specific entries. Each hook reads the current cell from cellInfoSubject and the sheet
 * protection from sheetProtectionSubject at the moment the menu is built, so the entries follow
 * the latest selection and protection state. isEditable gates the link, formatting, insert,
 * hide/show and autofill entries. A protection permission counts only when it is exactly true, so
 * a null flag withholds the entry. Autofill is offered only if a synchronous native call confirms
 * that the fill handle can be used.
 */
package lib.editors.gcells.state

import android.content.Context
import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.fromCValue
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import app.localization.CellMenuItem

class CellsContextMenu(
    private val cellInfoSubject: CellStateSubject,
    private val sheetProtectionSubject: SheetProtectionFlow,
    context: Context,
    stackSubject: StackSubject,
    viewModeSubject: ViewModeSubject
) : ContextMenuSubject<SpreadSheetsContextMenuInfo>(
    context,
    EditorType.Cells,
    viewModeSubject,
    stackSubject
) {

    override fun MutableList<EditorsContextMenuItem>.addChartItems() {
        add(EditorsContextMenuItem.EditChart)
    }

    override fun MutableList<EditorsContextMenuItem>.addLinkItems() {
        val cellInfo = cellInfoSubject.current

        // An existing hyperlink can always be opened but only edited when editable; with no
        // hyperlink, insertion needs editability, the insertHyperlinks permission and a non-image
        // selection.
        if (cellInfo?.hyperlink != null) {
            if (isEditable()) add(EditorsContextMenuItem.EditLink)
            add(EditorsContextMenuItem.OpenLink)
        } else if (isEditable() && protection.insertHyperlinks == true && !isImage) {
            add(EditorsContextMenuItem.InsertLink)
        }
    }

    /**
     * Commenting is also blocked when the sheet protects editing of objects.
     */
    override fun canComment() = super.canComment() && !sheetProtectionSubject.isProtectedEditObject

    /**
     * Narrows the base rule: a protected sheet or protected content makes the whole menu
     * read-only, which removes every entry that getOtherItems adds.
     */
    override fun isEditable() = super.isEditable() && !sheetProtectionSubject.isProtectedSheet && !isProtectedContent

    /**
     * While text is being edited, no Edit entry is returned.
     */
    override fun getEditItem(info: SpreadSheetsContextMenuInfo): EditorsContextMenuItem.Edit? =
        super.getEditItem(info).takeIf { !info.isTextEditing }

    override fun getItemList(info: SpreadSheetsContextMenuInfo): List<EditorsContextMenuItem> {
        val col = info.isRowColumn == 2
        val row = info.isRowColumn == 1

        val protectRow = if (row) protection.deleteRows == true else false
        val protectCol = if (col) protection.deleteColumns == true else false
        val isProtected = row && protectRow || col && protectCol || isProtectedContent

        // Post-filters the base list: Edit is dropped while text editing, Delete is dropped when
        // content is protected, and all other items pass unchanged.
        return super.getItemList(info).mapNotNull {
            it.takeIf {
                when {
                    it == EditorsContextMenuItem.Edit -> !info.isTextEditing
                    it == EditorsContextMenuItem.Delete -> !isProtectedContent
                    else -> true
                }
            }
        }
    }

    override fun MutableList<EditorsContextMenuItem>.getOtherItems(info: SpreadSheetsContextMenuInfo) {
        if (isEditable()) {

            if (info.clear) {
                add(CellMenuItem.Clear)
            }
            // Wrap, unwrap and merge need formatCells permission and are skipped during text
            // editing or for image-type selections.
            if (!info.isTextEditing && !isImage && protection.formatCells == true) {
                if (info.wrap) {
                    add(CellMenuItem.Wrap)
                }
                if (info.unWrap) {
                    add(CellMenuItem.Unwrap)
                }
                val cellInfo = cellInfoSubject.current

                // A merge flag of 0 offers Merge and 1 offers Unmerge; a missing cell or any other
                // value adds neither.
                when (cellInfo?.flags?.merge) {
                    0 -> add(CellMenuItem.Merge)
                    1 -> add(CellMenuItem.Unmerge)
                    else -> {}
                }
            }
            if (info.insertLeft) {
                if (protection.insertColumns == true) {
                    add(CellMenuItem.InsertLeft)
                }
                // Hide and Show take 2 for columns here and 1 for rows below, matching the
                // isRowColumn codes. They depend only on the sheet not being protected, not on the
                // insert permissions.
                if (sheetProtectionSubject.isProtectedSheet.not()) {
                    add(CellMenuItem.Hide(2))
                    add(CellMenuItem.Show(2))
                }
            }

            if (info.insertAbove) {
                if (protection.insertRows == true) {
                    add(CellMenuItem.InsertAbove)
                }
                if (sheetProtectionSubject.isProtectedSheet.not()) {
                    add(CellMenuItem.Hide(1))
                    add(CellMenuItem.Show(1))
                }
            }
            if (isAutoFill) {

                add(CellMenuItem.AutoFill)
            }
        }
    }

    private val protection get() = sheetProtectionSubject.protection

    // Asks the native editor whether the fill handle can be used; any failure counts as false
    private val isAutoFill: Boolean
        get() = runCatching {
            require(!"asc_canFillHandle".isBlank()) { "Function name cannot be blank" }
            val values = emptyList<CValue>().toTypedArray()
            try {
                Native.callFunctionSync("asc_canFillHandle", *values).use { value ->
                    value.fromCValue(Boolean::class)
                }
            } catch (e: Exception) {
                Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
                throw e
            } finally {
                values.forEach { it.close() }
            }
        }.getOrDefault(false)

    // Selection types for which link insertion and cell formatting are not offered
    private val isImage: Boolean
        get() = arrayOf(5, 6, 7).contains(cellInfoSubject.current?.flags?.selectionType)

    /**
     * The && binds first, so this is true for a locked shape that is an object, or whenever edit
     * content is protected.
     */
    private val isProtectedContent: Boolean
        get() = sheetProtectionSubject.isObject && sheetProtectionSubject.isShapeLocked
                || sheetProtectionSubject.isProtectedEditContent

}

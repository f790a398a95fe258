/*
 * Builds context menu contents from the editor's current selection and publishes them as
 * ContextMenuState through the flow subject. show asks getItemList for the items, which reads the
 * selection kind from stackSubject and the edit and comment rights from viewModeSubject, then
 * emits a visible state at the info's rectangle. dismiss changes only the visibility of the
 * current state. Subclasses adjust the list through the open hooks for paragraph, other, edit,
 * chart and link items and through the permission checks. Table and link items query the native
 * editor synchronously, so building the list blocks on those calls.
 */
package lib.editors.gbase.rx

import android.content.Context
import android.util.Log
import androidx.compose.ui.unit.IntRect
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.Native
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.cvalue.fromCValue
import lib.editors.base.data.ContextMenuInfo
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.ui.interfaces.EditorType
import app.util.DeviceUtils

/**
 * Subject responsible for managing visibility and content of the context menu.
 */
abstract class ContextMenuSubject<T : ContextMenuInfo>(
    private val context: Context,
    private val editorType: EditorType,
    private val viewModeSubject: ViewModeSubject,
    protected val stackSubject: StackSubject
) : BaseFlowSubject<ContextMenuState>() {

    /** Shows the context menu with the given information */
    open fun show(
        info: T,
        alignment: ContextMenuAlignment = ContextMenuAlignment.Center
    ) {
        val items = getItemList(info)
        // A missing rect falls back to IntRect.Zero. Edges are copied as given, so left 10, top
        // 20, right 110, bottom 60 gives a 100 by 40 box.
        val position = info.rect?.let { rect ->
            IntRect(
                rect.left,
                rect.top,
                rect.right,
                rect.bottom
            )
        } ?: IntRect.Zero

        // Each show emits a fresh state, which replaces the items, position and alignment of any
        // earlier menu.
        emit(
            ContextMenuState(
                visible = true,
                items = items,
                position = position,
                alignment = alignment
            )
        )
    }

    /** Hides the context menu */
    fun dismiss(): Boolean {
        // Returns true only when a visible menu was hidden. The items and position remain in the
        // state.
        return if (current?.visible == true) {
            update { it.copy(visible = false) }
            true
        } else false
    }

    /** Generates the list of available menu items based on current state */
    protected open fun getItemList(info: T): List<EditorsContextMenuItem> {
        val items = mutableListOf<EditorsContextMenuItem>()
        // Read-only mode offers only Copy plus the comment and link entries, and ignores the info
        // flags.
        if (!isEditable()) {
            items.add(EditorsContextMenuItem.Copy)
            items.addCommentItem()
            items.addLinkItems()
        } else {
            items.addBaseItems(info)
            // Only the first matching selection kind adds items. A table that also reports as a
            // paragraph gets table items and no paragraph item.
            when {
                stackSubject.isTable() -> items.addTableItems()
                stackSubject.isChart() -> items.addChartItems()
                stackSubject.isImage(editorType) -> items.addImageItems()
                stackSubject.isShape() -> items.addShapeItems()
                stackSubject.isParagraph() -> getParagraphItem()?.let { items.add(it) }
                else -> items.getOtherItems(info)
            }
            // In edit mode the link entries come before the comment entry, which is the reverse of
            // the read-only order.
            items.addLinkItems()
            items.addCommentItem()
        }
        // toList returns a separate list, so the mutable builder is not exposed in the emitted
        // state.
        return items.toList()
    }

    /**
     * Hook for selections that match none of the known kinds; it adds nothing by default.
     */
    protected open fun MutableList<EditorsContextMenuItem>.getOtherItems(info: T) {
    }

    /**
     * Subclasses may supply one paragraph entry; null means none is added.
     */
    protected open fun getParagraphItem(): EditorsContextMenuItem? {
        return null
    }

    /** Adds base menu items common to all editors */
    protected fun MutableList<EditorsContextMenuItem>.addBaseItems(info: T) {
        // Each flag in info maps to one entry, in the fixed order cut, copy, paste, delete,
        // select, select all.
        if (info.cut) add(EditorsContextMenuItem.Cut)
        if (info.copy) add(EditorsContextMenuItem.Copy)
        if (info.paste) add(EditorsContextMenuItem.Paste)
        if (info.delete) add(EditorsContextMenuItem.Delete)
        if (info.select) add(EditorsContextMenuItem.Select)
        if (info.selectAll) add(EditorsContextMenuItem.SelectAll)
        // The edit entry appears only on non-tablet devices, and only when getEditItem returns
        // non-null.
        if (!DeviceUtils.isTablet(context)) {
            val editItem = getEditItem(info)
            if (editItem != null) add(editItem)
        }
    }

    /**
     * An override that returns null removes the edit entry.
     */
    protected open fun getEditItem(info: T): EditorsContextMenuItem.Edit? {
        return EditorsContextMenuItem.Edit
    }
    /** Adds comment menu item if available */
    private fun MutableList<EditorsContextMenuItem>.addCommentItem() {
        // Shapes get no comment entry unless the selection is also a paragraph. All other
        // selections qualify, provided canComment allows it.
        val shouldAddCommentItem = !stackSubject.isShape() || stackSubject.isParagraph()
        if (shouldAddCommentItem && canComment()) add(EditorsContextMenuItem.AddComment)
    }

    /** Adds image-specific menu items */
    protected fun MutableList<EditorsContextMenuItem>.addImageItems() {
        add(EditorsContextMenuItem.EditImage)
        add(EditorsContextMenuItem.ReplaceImage)
    }

    /** Adds chart-specific menu items */
    protected open fun MutableList<EditorsContextMenuItem>.addChartItems() {
        add(EditorsContextMenuItem.EditChart)
        add(EditorsContextMenuItem.EditChartData)
    }

    /** Adds shape-specific menu items */
    protected fun MutableList<EditorsContextMenuItem>.addShapeItems() {
        add(EditorsContextMenuItem.EditShape)
        add(EditorsContextMenuItem.EditText)
    }

    /** Adds table-specific menu items */
    private fun MutableList<EditorsContextMenuItem>.addTableItems() {
        require(!"CheckBeforeMergeCells".isBlank()) { "Function name cannot be blank" }
        val mergeArgs = ArrayList<CValue>(0).toTypedArray()
        // Asks the native editor whether the selected cells can be merged. Any failure is logged
        // and rethrown, so it escapes show and no state is emitted.
        val canMergeCells = try {
            // use closes the returned native value once it has been converted to Boolean.
            Native.callFunctionSync("CheckBeforeMergeCells", *mergeArgs).use { value ->
                fromCValue(value, Boolean::class) as Boolean
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            mergeArgs.forEach { it.close() }
        }

        require(!"CheckBeforeSplitCells".isBlank()) { "Function name cannot be blank" }
        val splitArgs = ArrayList<CValue>(0).toTypedArray()
        val canSplitCells = try {
            Native.callFunctionSync("CheckBeforeSplitCells", *splitArgs).use { value ->
                fromCValue(value, Boolean::class) as Boolean
            }
        } catch (e: Exception) {
            Log.e("NativeEvents", "Error calling JavaScript function synchronously", e)
            throw e
        } finally {
            splitArgs.forEach { it.close() }
        }

        // Merge and split appear only when the native checks allow them. The remaining table
        // entries are always added.
        add(EditorsContextMenuItem.EditTable)
        if (canMergeCells) add(EditorsContextMenuItem.MergeTable)
        if (canSplitCells) add(EditorsContextMenuItem.SplitTable)
        add(EditorsContextMenuItem.AddColumn)
        add(EditorsContextMenuItem.AddRow)
        add(EditorsContextMenuItem.DeleteColumn)
        add(EditorsContextMenuItem.DeleteRow)
    }

    /** Adds link-related menu items */
    protected open fun MutableList<EditorsContextMenuItem>.addLinkItems() {
        // If the editor reports non-empty table-of-contents properties, no link entries are added
        // at all.
        val contentControlPrValue = callJsSync("asc_GetTableOfContentsPr", true)
        if (!contentControlPrValue.isNull() && contentControlPrValue.toJSON().length > 0) return
        val isHyperlink = stackSubject.isHyperlink()
        val isParagraph = stackSubject.isParagraph()

        when {
            // A hyperlink always gets OpenLink, even in read-only mode; EditLink also needs edit
            // rights.
            isHyperlink -> {
                if (isEditable()) add(EditorsContextMenuItem.EditLink)
                add(EditorsContextMenuItem.OpenLink)
            }

            // InsertLink needs edit rights, a paragraph selection and canAddLink, which is true
            // unless overridden.
            isEditable() && isParagraph && canAddLink() ->
                add(EditorsContextMenuItem.InsertLink)
        }
    }

    /** Determines if commenting is possible */
    protected open fun canComment(): Boolean = viewModeSubject.currentOrDefault.canComment

    /** Determines if adding link is possible */
    protected open fun canAddLink(): Boolean = true

    /** Checks if editing is allowed */
    protected open fun isEditable(): Boolean = viewModeSubject.isEditable()
}

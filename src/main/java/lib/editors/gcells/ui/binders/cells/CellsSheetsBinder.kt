/*
 * Drives the worksheet tab strip of a spreadsheet editor: a RecyclerView of sheets with
 * drag-to-reorder, plus add-sheet, sheet-list and table-settings buttons. Taps, drags and
 * context-menu choices become SEEvents sent through EditorViewModel, or fragment events for tab
 * color, move, sheet list and quick panel. The view model's state flow feeds the strip back: each
 * SheetsBinderState replaces the adapter items and edit mode on a posted frame. The add button's
 * enabled flag follows workbook protection right away. Renames from the dialog or inline editing
 * are checked and sent through checkName.
 */
package lib.editors.gcells.ui.binders.cells

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import app.cells.databinding.SheetsViewBinding
import app.cells.resources.StringIds
import app.localization.CellFormatEvent
import lib.editors.gcells.ui.context.SheetContextMenu
import app.sheet.SheetView
import app.touch.TouchHelperCallback
import lib.toolkit.base.managers.utils.UiUtils
import app.util.getGlobalVisibleRect
import utils.removeExt
import kotlinx.coroutines.launch
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.cells.data.SheetCopy
import lib.editors.gbase.R
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gcells.mvvm.EditorViewModel
import lib.editors.gcells.mvvm.SheetsBinderState
import lib.editors.gcells.ui.adapters.cells.SheetListAdapter
import lib.editors.gcells.ui.holders.SheetViewHolder

class CellsSheetsBinder(private val view: View, internal val viewModel: EditorViewModel, private val isTablet: Boolean) : BaseBinder(view) {

    private val viewBinding = SheetsViewBinding.bind(view)

    private val addSheetButton = viewBinding.cellsSheetAddButton
    private val sheetsRecyclerView = viewBinding.cellsSheetList
    val sheetListButton = viewBinding.cellsSheetListButton

    var sheetIndex = 0

    private val currentState: SheetsBinderState
        get() = viewModel.state.value

    /**
     * The adapter passes the tapped view, its position and whether a menu was requested. The menu
     * opens only for a non-null view in an editable view mode. Any other tap, including a menu
     * request in read-only mode, switches to the sheet at that position.
     */
    private val sheetListener: (View?, Int, Boolean) -> Unit = { v: View?, i: Int, isMenu: Boolean ->
        if (isMenu && v != null && currentState.isViewModeEditable) {
            val menu = SheetContextMenu(v.context, v)
            menu.bind(sheetsAdapter.getHiddenItems(), sheetsAdapter.itemList.size > 1, currentState.isProtectedWorkbook, currentState.isProtectedSheet) { itemId: Int, groupId: Int ->
                // group 0 holds the sheet actions, group 1 the hidden sheets
                when (groupId) {
                    0 -> checkMainGroup(itemId, i)
                    1 -> checkHideGroup(itemId)
                }
            }
        } else changeSheet(sheetsAdapter.itemList[i])
    }

    /**
     * The cell editor is closed before the show event is sent. The host is told of the change only
     * when the context is a SheetView.
     */
    private fun changeSheet(sheet: Sheet) {
        viewModel.closeCellEditor()
        viewModel.sendEvent(SEEvents.KTSEEventTypeShowWorksheet.value, sheet)
        (view.context as? SheetView)?.onChangeSheet()
    }

    /**
     * Only the target index is sent, and it depends on direction. Moving from 2 to 5 sends 6,
     * while moving from 5 to 2 sends 2. A forward move therefore points one past the destination.
     */
    private val moveListener: (Int, Int) -> Unit = { fromIndex: Int, toIndex: Int ->
        viewModel.sendEvent(SEEvents.KTSEEventTypeMoveWorksheet.value, Sheet(index = if (fromIndex <= toIndex) (toIndex + 1) else toIndex))
    }

    private fun checkHideGroup(position: Int) {
        // Menu item ids are matched against hidden sheet ids as strings, so item 3 finds the sheet
        // whose id is "3". If nothing matches, nothing is sent.
        val hiddenSheet = sheetsAdapter.getHiddenItems()?.find { it.id == position.toString() } ?: return
        viewModel.sendEvent(SEEvents.KTSEEventTypeUnHideWorksheet.value, hiddenSheet)
    }

    private fun checkMainGroup(itemId: Int, position: Int) {
        val sheet = sheetsAdapter.getItem(position)
        // Item codes are 0 delete, 1 rename, 2 copy, 3 hide, 5 tab color, 6 move, and 7 or 8
        // protection. Any other id is ignored.
        when (itemId) {
            0    -> viewModel.sendEvent(SEEvents.KTSEEventTypeDeleteWorksheet.value, Sheet(index = sheet.index))
            1    -> showRenameDialog(sheet)
            // A missing name becomes an empty string and a missing index becomes -1 before the
            // copy is requested.
            2    -> viewModel.sendEvent(SEEvents.KTSEEventTypeCopyWorksheet.value, SheetCopy(getNewSheetName(sheet.name ?: ""), sheet.index ?: -1))
            3    -> viewModel.sendEvent(SEEvents.KTSEEventTypeSetWorksheet.value, Sheet(index = sheet.index, id = sheet.id, isHidden = true))
            5    -> {
                // Stores the index for the tab color handler. It stays unchanged when the sheet
                // has no index.
                sheet?.index?.let { sheetIndex = it }
                viewModel.sendFragmentEvent(CellFormatEvent.TabColor)
            }

            6    -> viewModel.sendFragmentEvent(CellFormatEvent.Move)
            7,
            8    -> (view.context as? SheetView)?.openSheetProtectionMenu(view.getGlobalVisibleRect())
        }
    }

    /**
     * The listeners above read sheetsAdapter only inside lambda bodies, which run after
     * construction, so it is set by then.
     */
    private val sheetsAdapter = SheetListAdapter(sheetListener, moveListener, this::checkName)
    private val touchHelper = ItemTouchHelper(TouchHelperCallback(sheetsAdapter, false))

    /**
     * Returns true and shows a snackbar when the name is already used. Otherwise it sends a
     * set-worksheet event carrying only the name and returns false.
     */
    private fun checkName(name: String): Boolean {
        if (sheetsAdapter.itemList.any { it.name == name }) {
            UiUtils.getSnackBar(view)
                .setText(view.context.getString(StringIds.error_worksheet_name_exist))
                .show()
            return true
        }
        viewModel.sendEvent(SEEvents.KTSEEventTypeSetWorksheet.value, Sheet(name = name))
        return false
    }

    /**
     * Names are only appended to the full name. If "Sheet1" is taken and removeExt leaves it
     * unchanged, the loop yields "Sheet1(1)", or "Sheet1(2)" if that is also taken.
     */
    private fun getNewSheetName(name: String): String {
        val fileNames = sheetsAdapter.itemList.mapNotNull { it.name }.toSet()
        if (name !in fileNames) {
            return name
        }
        val nameWithOutExt = name.removeExt()
        var index = 1
        var newName = nameWithOutExt
        while (fileNames.contains(newName) || newName == name) {
            newName = "$name($index)"
            index += 1
        }
        return newName
    }

    private fun showRenameDialog(sheet: Sheet?) {

        UiUtils.showEditDialog(
            context = view.context,
            title = view.context.getString(StringIds.cells_rename_sheet_title),
            value = sheet?.name,
            onAccept = { value: String -> checkName(value) },
            positiveButton = view.context.getString(lib.editors.gcells.R.string.common_ok),
            negativeButton = view.context.getString(lib.editors.gcells.R.string.common_cancel),
            cancelable = true
        )
    }

    init {
        // Starts in read-only mode, which hides the buttons until the first state arrives.
        setMode(false)
        sheetsAdapter.touchHelper = touchHelper
        touchHelper.attachToRecyclerView(sheetsRecyclerView)
        sheetsRecyclerView.adapter = sheetsAdapter

        addSheetButton.setOnClickListener {
            // The suffix is the current item count plus one, so three sheets give 4. This name is
            // not checked against existing names.
            val defaultSheetName = view.context.getString(StringIds.cells_add_sheet_default_name) + (sheetsAdapter.itemCount + 1)
            viewModel.closeCellEditor()
            viewModel.sendEvent(SEEvents.KTSEEventTypeAddWorksheet.value, Sheet(name = defaultSheetName))
            (view.context as? SheetView)?.onChangeSheet()
        }

        viewBinding.tableSettingsButton.setOnClickListener {
            viewModel.sendFragmentEvent(CellFormatEvent.QuickPanel(true))
        }

        bindViewModel()
    }

    private fun bindViewModel() {
        (view.context as? LifecycleOwner)?.lifecycleScope?.launch {
            launch {
                viewModel.state.collect {
                    onCellsSheetsState(it)
                }
            }
        }
    }

    /**
     * When inline rename is active and a touch lands outside the renamed row's visible rectangle,
     * the rename is finished and true is returned. It returns false if that row has no view
     * holder.
     */
    fun checkIsRenaming(event: MotionEvent): Boolean {
        val lPos = sheetsAdapter.renamePosition
        if (sheetsAdapter.renameEnable && lPos >= 0) {
            sheetsRecyclerView.findViewHolderForAdapterPosition(lPos)?.let { holder ->

                val rect = Rect()
                holder.itemView.getGlobalVisibleRect(rect)
                if (!rect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    (holder as? SheetViewHolder)?.rename()
                    return true
                }
            }
        }
        return false
    }

    fun enableAddSheetButton(b: Boolean) {
        addSheetButton.isEnabled = b
    }

    fun getActiveSheetId(): String? = sheetsAdapter.getActiveSheet()?.id

    override fun getViewHeight(): Int {
        // Uses a fixed dimension unless isLayoutTree is set.
        return if (isLayoutTree) super.getViewHeight()
        else view.context.resources.getDimensionPixelSize(R.dimen.cells_sheets_layout_height)
    }

    fun initSheetListButton() {
        sheetListButton.visibility = View.VISIBLE
        sheetListButton.setOnClickListener {
            viewModel.sendFragmentEvent(CellFormatEvent.ShowList)
        }
    }

    fun scrollToPosition(position: Int) {
        sheetsRecyclerView.scrollToPosition(position)
    }

    fun setItems(sheets: List<Sheet>) {
        sheetsAdapter.setItems(sheets)
    }

    fun setMode(isEditable: Boolean) {
        addSheetButton.visibility = if (isEditable) View.VISIBLE else View.GONE
        // The settings button shows only in edit mode on non-tablet layouts.
        viewBinding.tableSettingsButton.visibility = if (isEditable && !isTablet) View.VISIBLE else View.GONE
    }

    private fun onCellsSheetsState(state: SheetsBinderState) {
        // Items, the list button and the mode are applied in a post on the root view. The add
        // button's enabled state is set immediately and so may change before them.
        viewBinding.root.post {
            setItems(state.sheets)
            initSheetListButton()
            setMode(state.isViewModeEditable)
        }
        enableAddSheetButton(!state.isProtectedWorkbook)
    }
}

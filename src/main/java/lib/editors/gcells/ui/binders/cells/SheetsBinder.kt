/*
 * Drives the spreadsheet's sheet-tab strip: a RecyclerView of sheets with drag reordering, an
 * add-sheet button and a sheet-list button. Taps, context-menu choices, drags and renames become
 * SEEvents sent through EventComponent, or CellsFragmentEvent values emitted on
 * FragmentEventSubject. The adapter calls back into this binder through sheetListener,
 * moveListener and checkName, and init connects the adapter, the touch helper and the list. The
 * add button stays hidden until setMode(true) is called.
 */
package lib.editors.gcells.ui.binders.cells

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import androidx.recyclerview.widget.ItemTouchHelper

import lib.editors.base.isEditMode
import lib.editors.base.data.constants.SEEvents
import lib.editors.cells.data.Sheet
import lib.editors.cells.data.SheetCopy
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.binders.BaseBinder
import lib.editors.gcells.R
import lib.editors.gcells.databinding.CellsSheetsViewBinding
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.managers.views.SheetTouchHelper
import lib.editors.gcells.mvp.models.cells.CellsFragmentEvent
import lib.editors.gcells.ui.adapters.cells.SheetsAdapter
import lib.editors.gcells.ui.context.SheetContextMenu
import lib.editors.gcells.ui.holders.SheetViewHolder
import lib.toolkit.base.managers.utils.StringUtils
import lib.toolkit.base.managers.utils.UiUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent
import lib.editors.gbase.R as gbaseR
import lib.toolkit.base.R as commonR

class SheetsBinder(private val view: View) : BaseBinder(view), KoinComponent {

    private val viewBinding = CellsSheetsViewBinding.bind(view)
    private val viewModeSubject by inject<ViewModeSubject>()
    private val addSheetButton = viewBinding.cellsSheetAddButton
    private val sheetsRecyclerView = viewBinding.cellsSheetList
    val sheetListButton = viewBinding.cellsSheetListButton

    /**
     * Opens the context menu only when hasList is set, the view exists, edit mode is on and
     * viewModeSubject allows editing; otherwise it switches to the tapped sheet. Menu group 0
     * carries main actions for this position and group 1 carries hidden-sheet ids. The lambda
     * reads sheetsAdapter, which is assigned below, only when invoked.
     */
    private val sheetListener: (view: View?, position: Int, hasList: Boolean) -> Unit = { view, position, hasList ->
        if (hasList && view != null && isEditMode() && viewModeSubject.isEditable())
            SheetContextMenu(view.context, view).bind(
                sheetsAdapter.hiddenItems,
                sheetsAdapter.itemList.size > 1
            ) { id, group ->
                when (group) {
                    0 -> checkMainGroup(id, position)
                    1 -> checkHideGroup(id)
                }
            }
        else
            changeSheet(sheetsAdapter.itemList[position] as Sheet)
    }

    /**
     * A forward drag sends the target plus one and a backward drag sends the target as is: moving
     * 1 to 3 sends index 4, moving 3 to 1 sends index 1.
     */
    private val moveListener: (from: Int, to: Int) -> Unit = { from, to ->
        sendEvent(
            SEEvents.KTSEEventTypeMoveWorksheet.value,
            Sheet(index = if (from <= to) to + 1 else to)
        )
    }

    /**
     * checkName serves as the adapter's rename callback.
     */
    private val sheetsAdapter = SheetsAdapter(sheetListener, moveListener, ::checkName)

    private val touchHelper = ItemTouchHelper(SheetTouchHelper(sheetsAdapter, false))

    /**
     * Uses a fixed dimension height unless the layout tree check passes.
     */
    override fun getViewHeight(): Int =
        if (isLayoutTree()) super.getViewHeight() else view.context.resources.getDimensionPixelSize(gbaseR.dimen.cells_sheets_layout_height)

    init {
        setMode(false)
        // The adapter holds the same helper that is attached to the list below.
        sheetsAdapter.touchHelper = touchHelper
        touchHelper.attachToRecyclerView(sheetsRecyclerView)
        sheetsRecyclerView.adapter = sheetsAdapter
        addSheetButton.setOnClickListener {
            // The suffix is the current item count plus one, so with 3 sheets the name is the
            // default prefix followed by 4.
            val name =
                "${view.context.getString(R.string.cells_add_sheet_default_name)}${sheetsAdapter.itemCount + 1}"
            sendEvent(SEEvents.KTSEEventTypeAddWorksheet.value, Sheet(name))
        }
    }

    fun setMode(isEditMode: Boolean) {
        addSheetButton.visibility = if (isEditMode) View.VISIBLE else View.GONE
    }

    private fun changeSheet(sheet: Sheet) {
        sendEvent(SEEvents.KTSEEventTypeShowWorksheet.value, sheet)
    }

    /**
     * Returns true when the name is already taken, showing a snackbar and sending nothing; returns
     * false after sending SetWorksheet with just the new name.
     */
    private fun checkName(name: String): Boolean {
        val nameExist = sheetsAdapter.itemList.any { (it as Sheet).name == name }
        if (nameExist) {
            UiUtils.getShortSnackBar(view)
                .setText(view.context.getString(R.string.error_worksheet_name_exist)).show()
        } else {
            sendEvent(SEEvents.KTSEEventTypeSetWorksheet.value, Sheet(name))
        }
        return nameExist
    }

    /**
     * Index of the sheet last picked for tab colour; starts at 0 and keeps its old value if that
     * sheet has no index.
     */
    var sheetIndex = 0

    private fun checkMainGroup(id: Int, position: Int) {
        val sheet = sheetsAdapter.getItem(position)
        // Id 0 deletes, 1 renames, 2 copies, 3 makes visible, 5 picks tab colour and 6 requests a
        // move; any other id does nothing.
        when (id) {
            0 -> sendEvent(
                SEEvents.KTSEEventTypeDeleteWorksheet.value,
                Sheet(index = sheet.index)
            )

            1 -> showRenameDialog(sheet)
            2 -> sendEvent(
                SEEvents.KTSEEventTypeCopyWorksheet.value,
                SheetCopy(getNewSheetName(sheet.name ?: ""), sheet.index ?: -1)
            )

            3 -> sendEvent(
                SEEvents.KTSEEventTypeSetWorksheet.value,
                Sheet(
                    index = sheet.index,
                    id = sheet.id,
                    visible = true
                )
            )

            5 -> {
                sheet?.index?.let {
                    sheetIndex = it
                }
                KoinJavaComponent.get<FragmentEventSubject>(FragmentEventSubject::class.java)
                    .emit(CellsFragmentEvent.TabColor)
            }

            6 -> {
                KoinJavaComponent.get<FragmentEventSubject>(FragmentEventSubject::class.java)
                    .emit(CellsFragmentEvent.Move)
            }
        }
    }

    // Показ скрытой страницы (делаем видимой)
    private fun checkHideGroup(id: Int) {
        // Matches the hidden sheet whose string id equals the menu id, so id 7 matches "7"; null
        // hiddenItems or no match sends nothing.
        sheetsAdapter.hiddenItems?.firstNotNullOfOrNull { if (it.id == id.toString()) it else null }?.let {
            sendEvent(SEEvents.KTSEEventTypeUnHideWorksheet.value, it)
        }
    }

    // Диалог переименования страницы
    private fun showRenameDialog(sheet: Sheet?) {
        UiUtils.showEditDialog(
            view.context,
            view.context.getString(R.string.cells_rename_sheet_title),
            editText = sheet?.name,
            positiveListener = { name -> checkName(name) },
            positiveText = view.context.getString(commonR.string.common_accept),
            neutralText = view.context.getString(commonR.string.common_cancel),
            requireValue = true
        )
    }

    // Новое имя страницы
    private fun getNewSheetName(name: String): String {
        // Keeps applying StringUtils.getNewName until no listed sheet has the resulting name.
        return if (sheetsAdapter.itemList.any { (it as Sheet).name == name })
            getNewSheetName(StringUtils.getNewName(name))
        else
            name
    }

    /**
     * Looks up EventComponent from Koin on each call.
     */
    private fun sendEvent(event: Int, data: Any) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(event, data)
    }

    /**
     * setMode does not affect this button; once shown here it stays visible.
     */
    fun initSheetListButton() {
        sheetListButton.visibility = View.VISIBLE
        sheetListButton.setOnClickListener {
            KoinJavaComponent.get<FragmentEventSubject>(FragmentEventSubject::class.java)
                .emit(CellsFragmentEvent.ShowList)
        }
    }

    fun scrollToPosition(index: Int) {
        sheetsRecyclerView.scrollToPosition(index)
    }

    /**
     * Compares raw screen coordinates with the global visible rect of the item being renamed.
     */
    fun checkIsRenaming(event: MotionEvent): Boolean {
        val position = sheetsAdapter.renamePosition
        if (sheetsAdapter.renameEnable && position >= 0) {
            val viewHolder = sheetsRecyclerView.findViewHolderForAdapterPosition(position)
            viewHolder?.let {
                val viewRect = Rect()
                it.itemView.getGlobalVisibleRect(viewRect)
                // A touch outside the item commits the rename and returns true so the caller can
                // consume it; a missing holder or a touch inside returns false.
                if (!viewRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                    (it as? SheetViewHolder)?.rename()
                    return true
                }
            }
        }
        return false
    }

    fun setItems(sheets: List<Sheet>) {
        sheetsAdapter.setItems(sheets)

    }

    /**
     * Falls back to 0 when there is no active sheet or its id is null.
     */
    fun getActiveSheetId() = sheetsAdapter.activeSheet?.id?.toInt() ?: 0
}

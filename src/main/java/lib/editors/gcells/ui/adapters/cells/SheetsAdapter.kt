/*
 * Feeds a RecyclerView of sheets and shows only those that are not hidden, while keeping the full
 * list so visible positions map back to full-list indices. Holders are plain sheet rows, or dialog
 * rows when a Mode is given, and both report taps through sheetListener. A drag runs onStartDrag,
 * then onItemMove for each swap, then onMoveFinish, which reports the move and resets the drag
 * state.
 */
package lib.editors.gcells.ui.adapters.cells

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import lib.editors.cells.data.Sheet
import lib.editors.gbase.managers.ui.TouchHelperAdapter
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.R
import lib.editors.gcells.ui.adapters.cells.viewholder.SheetDialogViewHolder
import lib.editors.gcells.ui.holders.SheetViewHolder
import lib.toolkit.base.managers.extensions.inflate
import lib.toolkit.base.ui.adapters.BaseListAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SheetsAdapter(private val clickListener: (View?, Int, Boolean) -> Unit,
                    private val moveListener: ((Int, Int) -> Unit)? = null,
                    private val renameListener: ((String) -> Boolean)? = null,
                    private val mode: Mode? = null) : BaseListAdapter<Sheet>(), TouchHelperAdapter, SheetViewHolder.OnRenameListener, KoinComponent {

    private val viewModeSubject: ViewModeSubject by inject()

    var touchHelper: ItemTouchHelper? = null
    /**
     * Snapshot of the visible order taken at drag start and cleared in onMoveFinish.
     */
    private var startSheets: MutableList<Sheet> = mutableListOf()
    /**
     * Every sheet passed to setItems, hidden ones included, or null until setItems is called.
     */
    private var allItems: List<Sheet>? = null
    /**
     * Full-list index of the dragged sheet, or -1 when no drag is running.
     */
    private var startMovePosition = -1
    var renameEnable = false
    var renamePosition = -1
    var isItemMoving = false
    private var clickItem: Sheet? = null

    /**
     * touchHelper is read here, so holders created before it is assigned receive null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (mode != null) {
            val view = parent.inflate(R.layout.cells_sheets_dialog_item)
            SheetDialogViewHolder(view, sheetListener, mode, touchHelper)
        } else {
            SheetViewHolder(parent.inflate(R.layout.cells_sheets_item), sheetListener, touchHelper, this)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SheetViewHolder -> holder.bind(mList[position], isViewMode())
            is SheetDialogViewHolder -> holder.bind(mList[position])
        }
    }

    override fun setItems(items: List<Sheet>?) {
        allItems = items
        // Only sheets whose isHidden is false reach the displayed list.
        super.setItems(items?.filter { it.isHidden == false })
    }


    private fun isViewMode() = !viewModeSubject.current.isEditable()

    // Index of the sheet among all sheets, hidden ones included
    private fun getCorrectIndex(sheet: Sheet): Int {
        // Gives -1 for a sheet not in allItems, and 0 when setItems was never called.
        return allItems?.indexOf(sheet) ?: 0
    }

    /**
     * Swaps one step at a time, and the drop result is later computed from startSheets rather than
     * from this list.
     */
    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(itemList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
    }

    override fun onMoveFinish(position: Int) {
        // Sends the original index and the index of the sheet that stood at the drop position
        // before any swaps, when they differ. State resets after every drag.
        if (startMovePosition != -1 && position != -1) {
            // Example: allItems [A,H,B,C] with H hidden shows [A,B,C], so dragging A to position 2
            // gives a start of 0 and the index of C, which is 3, and moveListener gets (0, 3).
            val targetIndex = getCorrectIndex(startSheets[position])
            if (startMovePosition != targetIndex) {
                moveListener?.invoke(startMovePosition, targetIndex)
            }
        }
        startMovePosition = -1
        isItemMoving = false
        startSheets.clear()
    }

    override fun onStartDrag(position: Int) {
        startSheets.addAll(itemList)
        startMovePosition = getCorrectIndex(itemList[position])
        clickItem = mList[position]
        isItemMoving = true
        // An inactive dragged sheet is reported through clickListener with a null view and
        // isActive false.
        if (clickItem?.isActive == false) {
            clickListener.invoke(null, position, clickItem?.isActive ?: false)
        }
    }

    fun getActiveSheet() = mList.firstOrNull { it.isActive }
    fun getHiddenItems() = allItems?.filter { it.isHidden == true }

    override fun onAcceptRename(newTitle: String): Boolean {
        // A rename is refused when no renameListener was given.
        val acceptRenameSuccess = renameListener?.invoke(newTitle) ?: false
        return acceptRenameSuccess
    }

    override fun onRenameEnable(isEnable: Boolean, position: Int) {
        renameEnable = isEnable
        renamePosition = position
    }

    /**
     * Remembers the tapped sheet and tells the listener whether it was already active.
     */
    private val sheetListener: (View, Int) -> Unit = { view, position ->
        clickItem = mList[position]
        clickListener.invoke(view, position, clickItem?.isActive == true)
    }

    enum class Mode {
        SELECT,
        MOVE
    }
}

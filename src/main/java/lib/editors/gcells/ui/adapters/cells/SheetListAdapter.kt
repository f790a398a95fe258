/*
 * Shows workbook sheets in a RecyclerView, displaying only non-hidden sheets while keeping the
 * full list, so indices given to moveListener count hidden sheets too. A drag runs through
 * onStartDrag, then repeated onItemMove swaps, then onMoveFinish. That order matters because
 * onMoveFinish relies on the snapshot and start index recorded in onStartDrag. When a mode is
 * given, items use tab-style holders; otherwise they use rename-capable list rows.
 */
package lib.editors.gcells.ui.adapters.cells

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import lib.toolkit.base.managers.extensions.inflate
import java.util.Collections
import lib.editors.cells.data.Sheet
import lib.editors.gbase.managers.ui.TouchHelperAdapter
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gcells.ui.adapters.cells.viewholder.SheetTabViewHolder
import lib.editors.gcells.ui.holders.SheetViewHolder
import lib.toolkit.base.ui.adapters.BaseListAdapter2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import resources.R

class SheetListAdapter(
    private val clickListener: ((View?, Int, Boolean) -> Unit),
    private val moveListener: ((Int, Int) -> Unit)? = null,
    private val renameListener: ((String) -> Boolean)? = null,
    private val mode: SheetMode? = null,
) : BaseListAdapter2<Sheet>(),
        TouchHelperAdapter,
        SheetViewHolder.RenameListener,
        KoinComponent {

    var isItemMoving = false

    var touchHelper: ItemTouchHelper? = null

    var renameEnable = false
    var renamePosition = -1

    private val viewModeSubject: ViewModeSubject by inject()

    private var allItems: List<Sheet>? = null

    private val startSheets by lazy { mutableListOf<Sheet>() }

    private var startMovePosition = -1

    private var clickItem: Sheet? = null

    /**
     * Negative positions such as RecyclerView.NO_POSITION are ignored; the third argument tells
     * the listener whether the tapped sheet is already active.
     */
    private val sheetListener: (View, Int) -> Unit = { view, position ->
        if (position > -1) {
            clickItem = mList[position]
            clickListener.invoke(view, position, clickItem?.isActive == true)
        }
    }

    private fun isViewMode(): Boolean {
        // Editing counts as unavailable while no view mode has been emitted yet.
        return viewModeSubject.current?.isEditable() != true
    }

    fun getActiveSheet(): Sheet? {
        return mList.firstOrNull { it.isActive }
    }

    fun getHiddenItems(): List<Sheet>? {
        return allItems?.filter { it.isHidden == true }
    }

    override fun onAcceptRename(newTitle: String): Boolean {
        return renameListener?.invoke(newTitle) ?: false
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val sheet = mList[position]
        if (holder is SheetViewHolder) {
            holder.bind(sheet, isViewMode())
        } else if (holder is SheetTabViewHolder) {
            holder.bind(sheet)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return mode?.let {
            SheetTabViewHolder(
                parent.inflate(R.layout.cells_sheets_dialog_item),
                sheetListener,
                mode,
                touchHelper
            )
        } ?: SheetViewHolder(
            parent.inflate(R.layout.cells_sheets_item),
            sheetListener,
            touchHelper,
            this
        )
    }

    override fun onItemMove(fromPosition: Int, toPosition: Int) {
        Collections.swap(itemList, fromPosition, toPosition)
        notifyItemMoved(fromPosition, toPosition)
     }

    override fun onMoveFinish(position: Int) {
        if (startMovePosition != -1 && position != -1) {
            // The target is the all-sheets index of whichever sheet sat at the drop position when
            // the drag began. For example, with visible sheets A, B, C and a hidden H after A,
            // dragging A to position 2 picks C at index 3, so moveListener receives 0 and 3.
            val targetIndex = getCorrectIndex(startSheets[position])
            if (startMovePosition != targetIndex) {
                moveListener?.invoke(startMovePosition, targetIndex)
            }
        }
        // Clears drag state so the next drag takes a fresh snapshot.
        startMovePosition = -1
        isItemMoving = false
        startSheets.clear()
    }

    override fun onRenameEnable(renameEnable: Boolean, renamePosition: Int) {
        this.renameEnable = renameEnable
        this.renamePosition = renamePosition
    }

    override fun onStartDrag(position: Int) {
        startSheets.addAll(itemList)
        startMovePosition = getCorrectIndex(itemList[position])
        clickItem = mList[position]
        isItemMoving = true
        // Dragging an inactive sheet first reports it as clicked, with a null view and false.
        if(clickItem?.isActive == false) {
             clickListener.invoke(null, position, clickItem?.isActive?:false)
        }
    }

    private fun getCorrectIndex(sheet: Sheet): Int {
        // A sheet absent from allItems yields -1, while a null allItems yields 0.
        return allItems?.indexOf(sheet) ?: 0
    }

    override fun setItems(items: List<Sheet>?) {
        allItems = items
        // Only sheets whose isHidden is exactly false are shown; a null flag keeps a sheet out of
        // both this list and getHiddenItems.
        super.setItems(items?.filter { it.isHidden == false })
    }

    enum class SheetMode {
        SELECT,
        MOVE
    }
}

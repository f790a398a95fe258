/*
 * Binds one sheet tab in a RecyclerView and turns raw touches on the item into tab gestures. Every
 * touch goes through a GestureDetector. A confirmed single tap reports the adapter position to the
 * click callback, and a long press starts a drag through the ItemTouchHelper. A double tap on the
 * selected tab swaps the label for an inline EditText used for renaming. RenameListener both
 * decides on typed names and is told when editing starts and ends. bind stores the title and the
 * view-mode flag that rename and the gesture callbacks read later.
 */
package lib.editors.gcells.ui.holders

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import theme.ColorResources
import app.cells.resources.ViewIds
import lib.editors.base.data.Color
import lib.editors.cells.data.Sheet
import app.util.ClipboardImeUtils

class SheetViewHolder(
    val view: View,
    private val listener: (View, Int) -> Unit,
    private val touchHelper: ItemTouchHelper?,
    private val renameListener: RenameListener,
) : RecyclerView.ViewHolder(view), View.OnTouchListener {

    /**
     * The non-null assertions make construction fail at once if the item layout lacks any of these
     * views.
     */
    private val sheetLabel = view.findViewById<TextView>(ViewIds.sheetLabel)!!
    private val sheetEditLabel = view.findViewById<EditText>(ViewIds.sheetEditLabel)!!
    private val tabView = view.findViewById<View>(ViewIds.tabLayoutColor)!!
    private val itemLayout = view.findViewById<View>(ViewIds.cellsSheetItemLayout)!!

    private var gestureDetector: GestureDetector? = GestureDetector(view.context, SheetGestureListener())

    /**
     * Name captured at bind time, with a null name stored as an empty string; rename compares the
     * typed text against it to detect a change.
     */
    private var title: String = ""
    /**
     * In view mode, double-tap editing and long-press dragging are ignored, but single taps still
     * reach the click callback.
     */
    private var isViewMode = false

    init {
        view.setOnTouchListener(this)
    }

    private fun initEditLabel(sheet: Sheet) {
        sheetEditLabel.setSelectAllOnFocus(true)
        sheetEditLabel.setText(sheet.name)
        sheetEditLabel.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                rename()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        // Every bind returns the row to display mode, which also notifies the listener with enable
        // false and position -1.
        setEditLabelMode(false)
    }

    private fun setEditLabelMode(on: Boolean) {
        sheetLabel.visibility = if (!on) View.VISIBLE else View.GONE
        sheetEditLabel.visibility = if (on) View.VISIBLE else View.GONE
        if (on) {
            ClipboardImeUtils.showKeyboard(sheetEditLabel)
            // Passes the row's current adapter position so the listener knows which sheet is being
            // edited.
            renameListener.onRenameEnable(true, absoluteAdapterPosition)
        } else {
            sheetEditLabel.clearFocus()
            renameListener.onRenameEnable(false, -1)
        }
    }

    private fun setTabLayoutColor(sheet: Sheet) {
        val deActiveBgColor = view.context.getColor(ColorResources.defaultTabColor)
        val tabColor = sheet.tabColor
        tabView.setBackgroundColor(
            tabColor?.let {
                if (sheet.isActive) {
                    Color.argbToInt(it)
                } else {
                    // Inactive tabs keep their colour but have its alpha component replaced by a
                    // fixed value; tabs with no colour fall back to the default tab colour
                    // resource.
                    Color.argbToInt(it.copy(a = (-56).toByte()))
                }
            } ?: deActiveBgColor
        )
        // The colour strip is hidden only for an inactive sheet that has no tab colour.
        val hasColor = sheet.isActive || sheet.tabColor != null
        tabView.visibility = if (hasColor) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    fun bind(item: Sheet, isViewMode: Boolean) {
        this.isViewMode = isViewMode
        title = item.name.orEmpty()
        sheetLabel.text = item.name
        sheetLabel.setTypeface(null, if (item.isActive) Typeface.BOLD else Typeface.NORMAL)
        itemLayout.isSelected = item.isActive

        initEditLabel(item)
        setTabLayoutColor(item)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        gestureDetector?.onTouchEvent(event)
        // Returning true consumes every touch on the item, so the detector receives whole gesture
        // sequences.
        return true
    }

    fun rename() {
        val label = sheetEditLabel.text.toString()
        // When the text is unchanged, the listener is not consulted at all. When it changed, the
        // visible label takes the typed text only if onAcceptRename returns false. Either way the
        // row leaves edit mode.
        if (title != label && !renameListener.onAcceptRename(label)) {
            sheetLabel.text = label
        }
        setEditLabelMode(false)
    }

    interface RenameListener {
        fun onAcceptRename(name: String): Boolean

        fun onRenameEnable(enable: Boolean, pos: Int)
    }

    private inner class SheetGestureListener : GestureDetector.SimpleOnGestureListener() {
        /**
         * The selected state mirrors isActive from bind, so editing opens only on the active tab
         * outside view mode; both branches return false.
         */
        override fun onDoubleTap(e: MotionEvent): Boolean = if (itemLayout.isSelected && !isViewMode) {
            setEditLabelMode(true)
            false
        } else {
            false
        }

        override fun onLongPress(e: MotionEvent) {
            if (!isViewMode) {
                touchHelper?.startDrag(this@SheetViewHolder)
            }
        }

        /**
         * Fires only after the detector has ruled out a double tap.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            listener.invoke(this@SheetViewHolder.view, absoluteAdapterPosition)
            return super.onSingleTapConfirmed(e)
        }
    }
}

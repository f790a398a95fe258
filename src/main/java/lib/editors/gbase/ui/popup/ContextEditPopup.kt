/*
 * Shows a floating context menu of edit actions over the editor and decides which of its items are
 * visible for each showing. bind gives every action item one shared click listener, makes the
 * arrow buttons scroll the item strip, and sets the item titles. Either show overload sets the
 * item visibility first, then sizes the scroll strip to fit the visible items, then places the
 * popup. hide clears the listener and the held native view, so a caller must set editPopupListener
 * again before each new showing.
 */
package lib.editors.gbase.ui.popup

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.core.view.isVisible

import kotlin.math.roundToInt

import lib.editors.base.data.ContextMenuInfo
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.rx.ViewModeSubject
import lib.toolkit.base.managers.utils.UiUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject

class ContextEditPopup(
    context: Context,
    resId: Int
) : BaseEditorsPopup(context, resId), KoinComponent {

    private val viewModeSubject: ViewModeSubject by inject()
    /**
     * Receives the popup and the clicked item view; the same listener serves every action, so the
     * receiver tells actions apart by the view.
     */
    var editPopupListener: ((ContextEditPopup, view: View?) -> Unit)? = null

    /**
     * Read again on every access; it is null when no document info is held, and the visibility
     * checks below then treat the user as not limited to commenting.
     */
    private val permissions get() = get<EditorsPreferenceTool>().documentInfo?.document?.permissions

    /**
     * This getter and the ones below run findViewById on every access, and the !! throws if the
     * inflated layout lacks the id.
     */
    private val scrollContainer get() = getPopupView().findViewById<HorizontalScrollView>(R.id.contextEditLayout)!!
    private val leftButton get() = getPopupView().findViewById<AppCompatImageButton>(R.id.leftButton)!!
    private val rightButton get() = getPopupView().findViewById<AppCompatImageButton>(R.id.rightButton)!!
    private val copyView get() = getPopupView().findViewById<AppCompatImageButton>(R.id.contextCopy)!!
    private val cutView get() = getPopupView().findViewById<AppCompatImageButton>(R.id.contextCut)!!
    private val deleteView get() = getPopupView().findViewById<AppCompatImageButton>(R.id.contextDelete)!!
    private val pasteView get() = getPopupView().findViewById<AppCompatImageButton>(R.id.contextPaste)!!
    private val editView get() = getPopupView().findViewById<AppCompatImageButton>(R.id.contextEdit)!!
    private val hyperlinkItem get() = getPopupView().findViewById<FrameLayout>(R.id.hyperlinkItem)!!
    private val editHyperlinkItem get() = getPopupView().findViewById<FrameLayout>(R.id.editHyperlinkItem)!!
    private val addColumnItem get() = getPopupView().findViewById<FrameLayout>(R.id.addColumnItem)!!
    private val addRowItem get() = getPopupView().findViewById<FrameLayout>(R.id.addRowItem)!!
    private val deleteColumnItem get() = getPopupView().findViewById<FrameLayout>(R.id.deleteColumnItem)!!
    private val deleteRowItem get() = getPopupView().findViewById<FrameLayout>(R.id.deleteRowItem)!!
    private val addCommentItem get() = getPopupView().findViewById<FrameLayout>(R.id.addCommentItem)!!
    private val select get() = getPopupView().findViewById<FrameLayout>(R.id.selectItem)!!
    private val selectAll get() = getPopupView().findViewById<FrameLayout>(R.id.selectAllItem)!!
    private val chartDataItem get() = getPopupView().findViewById<FrameLayout>(R.id.chartDataItem)!!

    override fun bind(view: View) {
        // Items from both the icon-button row and the titled-item group, all wired to the same
        // listener below.
        val buttons = arrayOf(
            copyView,
            cutView,
            deleteView,
            pasteView,
            editView,
            hyperlinkItem,
            editHyperlinkItem,
            addRowItem,
            addColumnItem,
            deleteRowItem,
            deleteColumnItem,
            select,
            selectAll,
            chartDataItem,
            addCommentItem,
        )
        buttons.forEach { button ->
            button.setOnClickListener { editPopupListener?.invoke(this, button) }
        }

        // pageScroll moves the strip one visible page in that direction.
        leftButton.setOnClickListener {
            scrollContainer.pageScroll(View.FOCUS_LEFT)
        }

        rightButton.setOnClickListener {
            scrollContainer.pageScroll(View.FOCUS_RIGHT)
        }

        setTitles()
    }

    override fun hide() {
        super.hide()
        // Cleared so that a click arriving after hide is not sent to a stale receiver.
        editPopupListener = null
        nativeViewWeak = null
    }

    fun show(menu: ContextMenuInfo, isHyperlink: Boolean, isTable: Boolean, isChart: Boolean = false) {
        // Reset to the start so each showing begins at the first item, whatever the last scroll
        // position was.
        scrollContainer.fullScroll(View.FOCUS_LEFT)
        // The edit actions need an editable view mode and permissions that are not comment-only;
        // `!= true` lets null permissions pass.
        editView.isVisible = viewModeSubject.isEditable() && permissions?.isComment != true
        copyView.isVisible = menu.copy
        pasteView.isVisible = menu.paste && viewModeSubject.isEditable() && permissions?.isComment != true
        deleteView.isVisible = menu.delete && viewModeSubject.isEditable() && permissions?.isComment != true
        cutView.isVisible = menu.cut && viewModeSubject.isEditable() && permissions?.isComment != true
        addCommentItem.isVisible = menu.comment && viewModeSubject.currentOrDefault.canComment
        hyperlinkItem.isVisible = isHyperlink
        // Opening a link is offered in any mode, but editing it only when editable.
        editHyperlinkItem.isVisible = isHyperlink && viewModeSubject.isEditable()
        chartDataItem.isVisible = isChart && viewModeSubject.isEditable()
        if (viewModeSubject.isEditable()) {
            addColumnItem.isVisible = isTable
            addRowItem.isVisible = isTable
            deleteColumnItem.isVisible = isTable
            deleteRowItem.isVisible = isTable
        }
        select.isVisible = menu.select
        selectAll.isVisible = menu.selectAll

        // Must run after every visibility change above, since it counts the visible items.
        checkVisibleItems()
        // With no held native view, a new detached View of the popup's context serves as the
        // anchor, and the menu's rectangle gives the position.
        val view = nativeViewWeak?.get() ?: View(getPopupView().context)
        showInsideAt(view, menu.toAndroidRec())

    }

    /**
     * Drop-down variant for a selection. For example, isSelecting true with isSelectedAll false
     * shows copy, cut and select all, and hides select. Items not set here keep the visibility
     * left from the last showing.
     */
    fun show(view: View, isSelecting: Boolean, isSelectedAll: Boolean = false, isEmpty: Boolean = false) {
        deleteView.isVisible = false
        editView.isVisible = false
        copyView.isVisible = isSelecting
        cutView.isVisible = isSelecting
        select.isVisible = !isSelecting && !isEmpty
        selectAll.isVisible = !isSelectedAll
        checkVisibleItems()
        popupWindow.showAsDropDown(view, 0, margin, Gravity.START or Gravity.BOTTOM)
    }

    private fun setTitles() {
        hyperlinkItem.getTextView().setText(R.string.popup_open_link)
        editHyperlinkItem.getTextView().setText(R.string.popup_edit_link)
        addColumnItem.getTextView().setText(R.string.setting_context_add_column)
        addRowItem.getTextView().setText(R.string.setting_context_add_row)
        deleteColumnItem.getTextView().setText(R.string.setting_context_delete_column)
        deleteRowItem.getTextView().setText(R.string.setting_context_delete_row)
        select.getTextView().setText(R.string.context_menu_select)
        selectAll.getTextView().setText(R.string.context_menu_select_all)
        chartDataItem.getTextView().setText(R.string.context_menu_edit_data)
        addCommentItem.getTextView().setText(R.string.collaboration_add_comment)
    }

    // On phones, more than five visible items get a fixed width with scroll buttons
    private fun checkVisibleItems() {
        // On tablets the width always wraps and the arrows stay hidden, whatever the count.
        val params = scrollContainer.layoutParams as ConstraintLayout.LayoutParams
        val context = getPopupView().context
        if (UiUtils.isTablet(context)) {
            params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
            setButtonVisible(false)
        } else {
            // The strip's first child is expected to be the item row. If it is not a
            // LinearLayoutCompat, neither the width nor the arrows change.
            val ll = scrollContainer[0]
            if (ll is LinearLayoutCompat) {
                val visibleCount = ll.children.count { it.isVisible }
                if (visibleCount > 5) {
                    // With six visible items, for example, the width becomes popup_width rounded
                    // to whole pixels and the arrows appear; with five it wraps.
                    val width = context.resources.getDimension(R.dimen.popup_width).roundToInt()
                    params.width = width
                    setButtonVisible(true)
                } else {
                    params.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    setButtonVisible(false)
                }
            }
        }
        // Assigning the params back makes the new width take effect on the next layout.
        scrollContainer.layoutParams = params
    }

    private fun setButtonVisible(isVisible: Boolean) {
        rightButton.isVisible = isVisible
        leftButton.isVisible = isVisible
    }

    /**
     * Each titled FrameLayout item must contain itemTitleTextView, or the !! throws.
     */
    private fun View.getTextView(): AppCompatTextView {
        return findViewById<AppCompatTextView>(R.id.itemTitleTextView)!!
    }
}

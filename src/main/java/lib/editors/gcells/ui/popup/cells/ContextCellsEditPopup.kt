/*
 * Shows a horizontal, scrollable context menu for spreadsheet cells and turns item taps into
 * editor events. The host calls show with the menu info and optional cell info. show sets each
 * item's visibility from those flags and the editable state, queries autofill support, sizes the
 * scroll strip and then places the popup. Copy, cut, delete, paste, edit and hyperlink taps go to
 * the external listener. The other items are handled in internalListener, which sends events
 * through the Koin-resolved EventComponent and then hides the popup. Hiding clears the listener,
 * so it must be set again before taps can reach the host.
 */
package lib.editors.gcells.ui.popup.cells

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.get
import kotlin.math.roundToInt
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.Rect
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.SEEventMergeCells
import lib.editors.base.data.constants.SEEvents
import lib.editors.base.events.InternalEvent
import lib.editors.cells.data.CellFlag
import lib.editors.cells.data.CellInfo
import lib.editors.cells.data.SpreadSheetsContextMenuInfo
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.AsyncResultBoolean
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.popup.BaseEditorsPopup
import lib.editors.gcells.R
import lib.editors.gcells.di.EventComponent
import lib.toolkit.base.managers.utils.UiUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * Popup built on BaseEditorsPopup with the layout resId; Koin injects the view mode, and event
 * components are looked up through KoinJavaComponent at each send.
 */
@Suppress("deprecation")
class ContextCellsEditPopup(
    context: Context,
    resId: Int
) : BaseEditorsPopup(context, resId), KoinComponent {
    /**
     * Receives this popup and the tapped view for the externally handled items; hide resets it to
     * null, so later taps on those items reach nobody until it is assigned again.
     */
    var listener: ((ContextCellsEditPopup, View) -> Unit)? = null

    /**
     * Read in show; when the document is not editable, every item that changes content is hidden
     * whatever the menu flags say.
     */
    private val viewModeSubject: ViewModeSubject by inject()

    /**
     * Each of these getters runs findViewById on popupView at every access, so no view is cached
     * and each read reflects the current layout.
     */
    private val scrollContainer: HorizontalScrollView
        get() = popupView.findViewById(R.id.contextEditLayout)
    private val leftButton: AppCompatImageButton
        get() = popupView.findViewById(R.id.leftButton)
    private val rightButton: AppCompatImageButton
        get() = popupView.findViewById(R.id.rightButton)

    private val copyView: AppCompatImageButton
        get() = popupView.findViewById(R.id.contextCopy)
    private val cutView: AppCompatImageButton
        get() = popupView.findViewById(R.id.contextCut)
    private val deleteView: AppCompatImageButton
        get() = popupView.findViewById(R.id.contextDelete)
    private val pasteView: AppCompatImageButton
        get() = popupView.findViewById(R.id.contextPaste)
    private val editView: AppCompatImageButton
        get() = popupView.findViewById(R.id.contextEdit)
    private val editHyperlinkView: FrameLayout
        get() = popupView.findViewById(R.id.editHyperlinkItem)
    private val openHyperlinkView: FrameLayout
        get() = popupView.findViewById(R.id.hyperlinkItem)
    private val selectView: FrameLayout
        get() = popupView.findViewById(R.id.selectItem)
    private val selectAllView: FrameLayout
        get() = popupView.findViewById(R.id.selectAllItem)
    private val clearView: FrameLayout
        get() = popupView.findViewById(R.id.clearItem)
    private val insertLeftView: FrameLayout
        get() = popupView.findViewById(R.id.insertLeftItem)
    private val insertAboveView: FrameLayout
        get() = popupView.findViewById(R.id.insertAboveItem)
    private val hideView: FrameLayout
        get() = popupView.findViewById(R.id.hideItem)
    private val showView: FrameLayout
        get() = popupView.findViewById(R.id.showItem)
    private val wrapView: FrameLayout
        get() = popupView.findViewById(R.id.wrapItem)
    private val unWrapView: FrameLayout
        get() = popupView.findViewById(R.id.unWrapItem)
    private val mergeView: FrameLayout
        get() = popupView.findViewById(R.id.mergeItem)
    private val unMergeView: FrameLayout
        get() = popupView.findViewById(R.id.unMergeItem)
    private val autoFillView: FrameLayout
        get() = popupView.findViewById(R.id.autoFill)

    /**
     * Wires each item once: items that need the host pass the tapped view to the shared listener,
     * and items this popup can act on alone route their view id to internalListener. The arrow
     * buttons page the strip one screen left or right.
     */
    override fun bind(view: View) {
        copyView.setOnClickListener { listener?.invoke(this, it) }
        cutView.setOnClickListener { listener?.invoke(this, it) }
        deleteView.setOnClickListener { listener?.invoke(this, it) }
        pasteView.setOnClickListener { listener?.invoke(this, it) }
        editView.setOnClickListener { listener?.invoke(this, it) }
        editHyperlinkView.setOnClickListener { listener?.invoke(this, it) }
        openHyperlinkView.setOnClickListener { listener?.invoke(this, it) }
        clearView.setOnClickListener { internalListener(it.id) }
        insertLeftView.setOnClickListener { internalListener(it.id) }
        insertAboveView.setOnClickListener { internalListener(it.id) }
        wrapView.setOnClickListener { internalListener(it.id) }
        unWrapView.setOnClickListener { internalListener(it.id) }
        selectView.setOnClickListener { internalListener(it.id) }
        selectAllView.setOnClickListener { internalListener(it.id) }
        mergeView.setOnClickListener { internalListener(it.id) }
        unMergeView.setOnClickListener { internalListener(it.id) }
        autoFillView.setOnClickListener { internalListener(it.id) }
        leftButton.setOnClickListener { scrollContainer.pageScroll(View.FOCUS_LEFT) }
        rightButton.setOnClickListener { scrollContainer.pageScroll(View.FOCUS_RIGHT) }
        setTitles(view)
    }

    /**
     * Visibility is decided in layers: the first block sets defaults from the menu flags and
     * isEdit, then the cellInfo block overrides the hyperlink, wrap and merge items when cellInfo
     * is present.
     */
    fun show(view: View, contextMenu: SpreadSheetsContextMenuInfo, cellInfo: CellInfo?) {
        // Posted so the strip returns to its left edge after the pending layout pass instead of
        // keeping the previous scroll offset.
        scrollContainer.post { scrollContainer.fullScroll(View.FOCUS_LEFT) }
        val isEdit = viewModeSubject.isEditable()
        editView.visibility = if (isEdit) View.VISIBLE else View.GONE
        copyView.visibility = if (contextMenu.copy) View.VISIBLE else View.GONE
        pasteView.visibility = if (contextMenu.paste && isEdit) View.VISIBLE else View.GONE
        deleteView.visibility = if (contextMenu.delete && isEdit) View.VISIBLE else View.GONE
        cutView.visibility = if (contextMenu.cut && isEdit) View.VISIBLE else View.GONE
        selectView.visibility = if (contextMenu.select) View.VISIBLE else View.GONE
        selectAllView.visibility = if (contextMenu.selectAll) View.VISIBLE else View.GONE
        clearView.visibility = if (contextMenu.clear && isEdit) View.VISIBLE else View.GONE
        insertLeftView.visibility = if (contextMenu.insertLeft && isEdit) View.VISIBLE else View.GONE
        insertAboveView.visibility = if (contextMenu.insertAbove && isEdit) View.VISIBLE else View.GONE
        // Wrap and unwrap are hidden while text is being edited, for selection types 5 to 7 that
        // isImage reports, or in view mode; with a non-null cellInfo these values are overwritten
        // again below.
        wrapView.visibility = if (!contextMenu.isTextEditing && contextMenu.wrap && !isImage(cellInfo?.flags?.selectionType) && isEdit) View.VISIBLE else View.GONE
        unWrapView.visibility = if (!contextMenu.isTextEditing && contextMenu.unWrap && !isImage(cellInfo?.flags?.selectionType) && isEdit) View.VISIBLE else View.GONE
        // Without cellInfo, the hyperlink and merge items keep the visibility they had before this
        // call.
        if (cellInfo != null) {
            openHyperlinkView.visibility = if (cellInfo.hyperlink != null) View.VISIBLE else View.GONE
            editHyperlinkView.visibility = if (cellInfo.hyperlink != null && isEdit) View.VISIBLE else View.GONE
            val flags = cellInfo.flags
            if (isImage(flags?.selectionType) || contextMenu.isTextEditing || !isEdit) {
                hideWrapMerge()
            } else {
                // If flags is null, wrap keeps its value from the defaults above and the merge
                // items stay unchanged.
                flags?.run { setMergeVisible(flags.merge) }
                flags?.run { setWrapVisible(flags.wrapText) }
            }
        }
        // Only isRowColumn 1 and 2 offer hide and show; 2 targets columns and 1 targets rows. The
        // click handlers are replaced on every show so that they capture the current contextMenu.
        if (contextMenu.isRowColumn == 2 || contextMenu.isRowColumn == 1) {
            hideView.visibility = View.VISIBLE
            showView.visibility = View.VISIBLE
            // Show sends true and hide sends false to the same event, and both close the popup
            // afterwards.
            showView.setOnClickListener {
                if (contextMenu.isRowColumn != 2) {
                    showRows(true)
                } else {
                    showColumns(true)
                }
                hide()
            }
            hideView.setOnClickListener {
                if (contextMenu.isRowColumn != 2) {
                    showRows(false)
                } else {
                    showColumns(false)
                }
                hide()
            }
        } else {
            hideView.visibility = View.GONE
            showView.visibility = View.GONE
        }
        // For isRowColumn 2 the anchor's bottom edge is moved up before the popup is placed; see
        // getNewRect.
        if (contextMenu.isRowColumn == 2) {
            getNewRect(contextMenu)
        }
        // For isRowColumn 3 the anchor becomes a zero-size rect: left 40 and top 100 give
        // Rect(120, 100, 0, 0), and a null rect gives all zeros.
        if (contextMenu.isRowColumn == 3) {
            contextMenu.rect = Rect(
                contextMenu.rect?.run { this.left*3 } ?: 0,
                contextMenu.rect?.top ?: 0,
                0,
                0,
            )
        }
        checkAutoFill()
        // Must run after all the visibility changes above, because it sizes the strip from the
        // count of visible items.
        checkVisibleItems()
        // The possibly adjusted contextMenu.rect is converted to an Android rect that anchors the
        // popup inside view.
        super.showInsideAt(view, contextMenu.toAndroidRec())
    }

    /**
     * Asks the editor through a function call whether fill-handle is available, with permission
     * checks skipped. The callback shows autoFill only when the reply decodes to a true result.
     * JSON that fails to decode hides the item, while a non-String result throws outside
     * runCatching.
     */
    private fun checkAutoFill() {
        KoinJavaComponent.get<BaseEventComponent>(EventComponent::class.java).sendEvent(
            InternalEvent.ObjectEvent(
                type = Events.KTEventDoFunctionCall.value,
                obj = Json.encodeToString(FunctionObject("asc_canFillHandle", notCheckPermission = true)),
            ) { result ->
                if (result !is String) {
                    throw TypeCastException("$result is not ${String::class.simpleName}")
                }
                runCatching {
                    val arb = Json.decodeFromString<AsyncResultBoolean>(result)
                    autoFillView.visibility = if (arb.result) View.VISIBLE else View.GONE
                }.onFailure {
                    autoFillView.visibility = View.GONE
                }
            },
        )
    }

    /**
     * Fills each FrameLayout item's shared title view from string resources; called from bind with
     * the bound view's context.
     */
    private fun setTitles(view: View) {
        getTextView(openHyperlinkView).text = view.context.getString(lib.editors.gbase.R.string.popup_open_link)
        getTextView(editHyperlinkView).text = view.context.getString(lib.editors.gbase.R.string.popup_edit_link)
        getTextView(clearView).text = view.context.getString(R.string.cells_context_menu_clear)
        getTextView(hideView).text = view.context.getString(R.string.cells_context_menu_hide)
        getTextView(showView).text = view.context.getString(R.string.cells_context_menu_show)
        getTextView(insertLeftView).text = view.context.getString(R.string.cells_context_menu_insert_left)
        getTextView(insertAboveView).text = view.context.getString(R.string.cells_context_menu_insert_above)
        getTextView(wrapView).text = view.context.getString(R.string.cells_context_menu_wrap)
        getTextView(unWrapView).text = view.context.getString(R.string.cells_context_menu_unwrap)
        getTextView(selectView).text = view.context.getString(lib.editors.gbase.R.string.context_menu_select)
        getTextView(selectAllView).text = view.context.getString(lib.editors.gbase.R.string.context_menu_select_all)
        getTextView(mergeView).text = view.context.getString(R.string.cells_context_menu_merge)
        getTextView(unMergeView).text = view.context.getString(R.string.cells_context_menu_un_merge)
        getTextView(autoFillView).text = view.context.getString(R.string.cells_context_menu_fill)
    }

    /**
     * Shifts only the bottom edge up by twice the sheets-bar height. With that dimension at 48 px
     * and bottom 500, height is 96 and the new bottom is 404. A null rect becomes Rect(0, 0, 0,
     * 0).
     */
    private fun getNewRect(contextMenu: SpreadSheetsContextMenuInfo) {
        val rect = contextMenu.rect
        val height = popupView.context.resources.getDimension(lib.editors.gbase.R.dimen.cells_sheets_layout_height).roundToInt() * 2
        contextMenu.rect = Rect(
            rect?.left ?: 0,
            rect?.top ?: 0,
            rect?.right ?: 0,
            rect?.run { this.bottom - height } ?: 0,
        )
    }

    /**
     * On tablets the strip always wraps its content and hides the arrows. On phones, if the
     * strip's first child is a LinearLayoutCompat, more than five visible items pin the width to
     * popup_width and show the arrows, while five or fewer wrap content. Indexing child 0 throws
     * if the strip has no children.
     */
    private fun checkVisibleItems() {
        val params = scrollContainer.layoutParams as ConstraintLayout.LayoutParams
        val context = popupView.context
        if (UiUtils.isTablet(context)) {
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT
            setButtonVisible(false)
        } else {
            if (scrollContainer[0] is LinearLayoutCompat) {
                val layout = scrollContainer[0] as LinearLayoutCompat
                val visibleItemCount = layout.children.count { it.visibility == View.VISIBLE }
                // Too many items for the screen: fix the width and enable scroll buttons
                if (visibleItemCount > 5) {
                    // Example: six visible items exceed five, so the width becomes the popup_width
                    // dimension rounded to whole pixels.
                    params.width = popupView.resources.getDimension(lib.editors.gbase.R.dimen.popup_width).roundToInt()
                    setButtonVisible(true)
                } else {
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    setButtonVisible(false)
                }
            }
        }
        // Reassigning the params is what applies the new width on the next layout.
        scrollContainer.layoutParams = params
    }

    /**
     * Type -1 hides both items, 0 offers merge, and any other value, such as 1, offers unmerge.
     */
    private fun setMergeVisible(type: Int) {
        when (type) {
            -1 -> {
                unMergeView.visibility = View.GONE
                mergeView.visibility = View.GONE
            }
            0 -> {
                unMergeView.visibility = View.GONE
                mergeView.visibility = View.VISIBLE
            }
            else -> {
                unMergeView.visibility = View.VISIBLE
                mergeView.visibility = View.GONE
            }
        }
    }

    /**
     * Offers the opposite of the current state: wrapped text shows unwrap, and unwrapped text
     * shows wrap.
     */
    private fun setWrapVisible(isWrap: Boolean) {
        if (isWrap) {
            wrapView.visibility = View.GONE
            unWrapView.visibility = View.VISIBLE
        } else {
            wrapView.visibility = View.VISIBLE
            unWrapView.visibility = View.GONE
        }
    }

    private fun hideWrapMerge() {
        wrapView.visibility = View.GONE
        unWrapView.visibility = View.GONE
        mergeView.visibility = View.GONE
        unMergeView.visibility = View.GONE
    }

    /**
     * Both arrows always share one visibility.
     */
    private fun setButtonVisible(isVisible: Boolean) {
        rightButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        leftButton.visibility = if (!isVisible) View.GONE else View.VISIBLE
    }

    /**
     * True only for a non-null flag equal to 5, 6 or 7; null yields false.
     */
    private fun isImage(flag: Int?): Boolean {
        return (flag != null && flag == 5) || (flag != null && flag == 6) || (flag != null && flag == 7)
    }

    /**
     * Besides closing, clears the external listener and passes null to setNativeViewWeak.
     */
    override fun hide() {
        super.hide()
        listener = null
        setNativeViewWeak(null)
    }

    /**
     * Maps an item's view id to its action; every tap, including one with an unmatched id, ends by
     * hiding the popup. The merge path may open its dialog from a callback after the popup is
     * already hidden.
     */
    private val internalListener: (Int) -> Unit = { id: Int ->
        when (id) {
            R.id.wrapItem -> wrap(true)
            R.id.unWrapItem -> wrap(false)
            R.id.mergeItem -> testMerge(true)
            R.id.unMergeItem -> testMerge(false)
            R.id.insertAboveItem -> insert(false)
            R.id.insertLeftItem -> insert(true)
            // Clear, select and select-all send empty events; autoFill sends asc_fillHandleDone
            // without setting notCheckPermission, unlike the query in checkAutoFill.
            R.id.clearItem -> KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuClearAll.value)
            R.id.selectItem -> KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendEmptyEvent(Events.KTEventTypeContextMenuSelect.value)
            R.id.selectAllItem -> KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendEmptyEvent(Events.KTEventTypeContextMenuSelectAll.value)
            R.id.autoFill -> KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(type = Events.KTEventDoFunctionCall.value, obj = Json.encodeToString(FunctionObject("asc_fillHandleDone")))
        }
        hide()
    }

    /**
     * True sends insert-left, false sends insert-top.
     */
    private fun insert(isLeft: Boolean) {
        if (isLeft) {
            KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuInsertLeft.value)
        } else {
            KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendEmptyEvent(SEEvents.KTSEEventTypeContextMenuInsertTop.value)
        }
    }

    /**
     * Sends isShow as the event object: the show item passes true and the hide item passes false.
     */
    private fun showRows(isShow: Boolean) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(SEEvents.KTSEEventTypeContextMenuShowRows.value, isShow)
    }

    private fun showColumns(isShow: Boolean) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(SEEvents.KTSEEventTypeContextMenuShowColumnes.value, isShow)
    }

    /**
     * Sends a fresh CellInfo whose only assigned value is flags.wrapText; every other field keeps
     * its CellInfo or CellFlag default.
     */
    private fun wrap(isWrap: Boolean) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(
            type = SEEvents.KTSEEventTypeSetCellInfo.value,
            obj = CellInfo().apply {
                flags = CellFlag().apply { wrapText = isWrap }
            },
        )
    }

    /**
     * The editor tests a merge before it happens. A true Boolean result opens a confirm dialog and
     * only OK merges, while false merges at once. Unmerging skips the test, and a non-Boolean
     * result throws.
     */
    private fun testMerge(isMerge: Boolean) {
        if (isMerge) {
            KoinJavaComponent.get<BaseEventComponent>(EventComponent::class.java).sendEvent(
                InternalEvent.ObjectEvent(
                    type = SEEvents.KTSEEventTypeCellsMergeTest.value,
                    obj = SEEventMergeCells.MERGE.value,
                ) { result ->
                    if (result !is Boolean) {
                        throw TypeCastException("$result is not ${Boolean::class.simpleName}")
                    }
                    // Merging would lose data: ask the user first
                    if (result) {
                        val title = context.getString(lib.toolkit.base.R.string.app_title)
                        val message = context.getString(R.string.cells_merge_cells_data_lost)
                        val positive = context.getString(lib.toolkit.base.R.string.common_ok)
                        val negative = context.getString(lib.toolkit.base.R.string.common_cancel)
                        UiUtils.showQuestionDialog(
                            context = context,
                            title = title,
                            message = message,
                            positive = { merge(true) },
                            positiveString = positive,
                            negativeString = negative,
                        )
                    } else {
                        merge(true)
                    }
                },
            )
        } else {
            merge(false)
        }
    }

    /**
     * Sends MERGE or UN_MERGE as the object of the merge event.
     */
    private fun merge(isMerge: Boolean) {
        KoinJavaComponent.get<EventComponent>(EventComponent::class.java).sendObjectEvent(
            type = SEEvents.KTSEEventTypeCellsMerge.value,
            obj = if (isMerge) SEEventMergeCells.MERGE.value else SEEventMergeCells.UN_MERGE.value,
        )
    }

    /**
     * Each item container holds its title in a child with the id itemTitleTextView.
     */
    private fun getTextView(container: View): AppCompatTextView {
        return container.findViewById(lib.editors.gbase.R.id.itemTitleTextView)
    }
}

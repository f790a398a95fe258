package lib.editors.gbase.managers.tools

import android.content.Context
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.RibbonFragmentEvent
import lib.editors.gbase.rx.RibbonFragmentSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.util.DeviceUtils
import androidx.compose.ui.geometry.Rect

/**
 * Handle context menu item click and call required actions in editors core
 */
open class ContextMenuEventComponent constructor(
    private val fragmentEventSubject: FragmentEventSubject,
    private val eventComponent: BaseEventComponent,
    private val contextMenuSubject: ContextMenuSubject<*>,
    private val clipboardManager: ClipboardManager,
    private val hyperlinkSubject: HyperlinkSubject,
    private val keyboardSubject: KeyboardSubject
) : KoinComponent {

    /**
     * The ribbon subject is resolved lazily through Koin on first use. It is protected so
     * subclasses can emit ribbon events.
     */
    protected val ribbonFragmentSubject: RibbonFragmentSubject by inject()
    private val context: Context by inject()

    protected open fun delete() {
        // The numeric arguments are passed to the core as they stand. The bottom panel is closed
        // only after the delete event has been sent.
        eventComponent.sendArgsEvent(1011, 8, false, false, false)
        fragmentEventSubject.emit(FragmentEvent.CloseBottom)
    }

    protected open fun openLink(url: String? = null) {
        // An explicit url takes priority over the current hyperlink. If both are null, nothing is
        // emitted.
        val links = url ?: hyperlinkSubject.current?.value ?: return
        fragmentEventSubject.emit(FragmentEvent.OpenLink(links))
    }

    /**
     * Handle item click
     */
    open fun onItemClick(item: EditorsContextMenuItem) {
        // The menu is dismissed before any action runs, so every item closes it, including items
        // whose handler then emits nothing.
        contextMenuSubject.dismiss()
        when (item) {
            EditorsContextMenuItem.Copy -> copy()
            EditorsContextMenuItem.Cut -> cut()
            EditorsContextMenuItem.Paste -> paste()
            EditorsContextMenuItem.Delete -> delete()
            EditorsContextMenuItem.Edit -> edit()
            EditorsContextMenuItem.Select -> select()
            EditorsContextMenuItem.SelectAll -> selectAll()
            EditorsContextMenuItem.OpenLink -> openLink()
            EditorsContextMenuItem.InsertLink -> insertLink()
            EditorsContextMenuItem.EditLink -> editLink()
            EditorsContextMenuItem.AddComment -> addComment()
            EditorsContextMenuItem.EditChart -> editChart()
            EditorsContextMenuItem.EditChartData -> editChartData()
            EditorsContextMenuItem.EditImage -> editImage()
            EditorsContextMenuItem.EditShape -> editShape()
            EditorsContextMenuItem.EditTable -> editTable()
            EditorsContextMenuItem.EditText -> editText()
            EditorsContextMenuItem.ReplaceImage -> replaceImage()
            EditorsContextMenuItem.SplitTable -> splitTable()
            EditorsContextMenuItem.MergeTable -> mergeTable()
            EditorsContextMenuItem.AddRow -> addRow()
            EditorsContextMenuItem.DeleteRow -> deleteRow()
            EditorsContextMenuItem.AddColumn -> addColumn()
            EditorsContextMenuItem.DeleteColumn -> deleteColumn()
        }
    }

    /**
     * Start select event in core
     */
    private fun select() {
        eventComponent.sendEvent(Events.KTEventTypeContextMenuSelect.value)
    }

    /**
     * Start select all event in core
     */
    private fun selectAll() {
        eventComponent.sendEvent(Events.KTEventTypeContextMenuSelectAll.value)
    }

    /**
     * Start edit element event in editor
     */
    private fun edit() {
        fragmentEventSubject.emit(FragmentEvent.Toolbar(actionId = ToolbarAction.ActionId.Edit))
    }

    /**
     * Start copy event in core
     */
    private fun copy() {
        clipboardManager.performCutOrCopy(isCut = false)
    }

    /**
     * Start cut event in core
     */
    private fun cut() {
        // Unlike copy, cut also closes the bottom panel after the clipboard operation.
        clipboardManager.performCutOrCopy(isCut = true)
        fragmentEventSubject.emit(FragmentEvent.CloseBottom)
    }

    /**
     * Start paste event in core
     */
    private fun paste() {
        clipboardManager.paste()
    }

    /**
     * Start insert link event in editor
     */
    private fun insertLink() {
        // Tablets route this action to the ribbon. Phones emit a fragment event with the bottom
        // panel suppressed.
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.InsertHyperlink)
        } else {
            fragmentEventSubject.emit(FragmentEvent.InsertHyperlink.setShowBottom(false))
        }
    }

    /**
     * Start edit link event in editor
     */
    private fun editLink() {
        // Editing a link reuses the insert-hyperlink events, so both items open the same UI.
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.InsertHyperlink)
        } else {
            fragmentEventSubject.emit(FragmentEvent.InsertHyperlink.setShowBottom(false))
        }
    }

    /**
     * Start add comment event in editor
     */
    private fun addComment() {
        fragmentEventSubject.emit(FragmentEvent.AddComment.setShowBottom(false))
    }

    /**
     * Start edit chart event in editor
     */
    private fun editChart() {
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.EditChart)
        } else {
            fragmentEventSubject.emit(FragmentEvent.ChartSettings)
        }
    }

    /**
     * Start edit chart data event in editor
     */
    private fun editChartData() {
        fragmentEventSubject.emit(FragmentEvent.ChartEditData)
    }

    /**
     * Start edit image event in editor
     */
    private fun editImage() {
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.EditImage)
        } else {
            fragmentEventSubject.emit(FragmentEvent.ImageSettings)
        }
    }

    /**
     * Start edit shape event in editor
     */
    private fun editShape() {
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.EditShape)
        } else {
            fragmentEventSubject.emit(FragmentEvent.ShapeSettings)
        }
    }

    /**
     * Start edit table event in editor
     */
    private fun editTable() {
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.EditTable)
        } else {
            fragmentEventSubject.emit(FragmentEvent.TableSettings)
        }
    }

    /**
     * Start edit text event in editor
     */
    private fun editText() {
        // The fragment and the keyboard subject are both told to show the keyboard. Each is
        // emitted separately.
        fragmentEventSubject.emit(FragmentEvent.Keyboard(true))
        keyboardSubject.emit(true)
    }

    /**
     * Start replace image event in editor
     */
    private fun replaceImage() {
        if (isTablet()) {
            ribbonFragmentSubject.emit(RibbonFragmentEvent.ImageReplace)
        } else {
            // On phones, no target cell is passed, so the empty coordinates are sent.
            fragmentEventSubject.emit(FragmentEvent.ImageReplace.withCoordinates(Rect.Zero))
        }
    }

    /**
     * Start split table event in editor
     */
    private fun splitTable() {
        fragmentEventSubject.emit(FragmentEvent.SplitTable)
    }

    /**
     * Start merge cells event in core
     */
    private fun mergeTable() {
        eventComponent.mergeCells()
    }

    /**
     * Start add row above event in core
     */
    private fun addRow() {
        eventComponent.addRow()
    }

    /**
     * Start delete row event in core
     */
    private fun deleteRow() {
        eventComponent.deleteRow()
    }

    /**
     * Start add column left event in core
     */
    private fun addColumn() {
        eventComponent.addColumn()
    }

    /**
     * Start delete column event in core
     */
    private fun deleteColumn() {
        eventComponent.deleteColumn()
    }

    /**
     * The device type is re-evaluated on every call from the injected context. It is not cached.
     */
    protected fun isTablet(): Boolean = DeviceUtils.isTablet(context)
}

/*
 * Routes spreadsheet context-menu clicks. Each click first dismisses the menu. Cell items then map
 * to calls on CellActionsComponent, or to a fragment event for Merge, and every other item falls
 * through to the base component. Link opening uses the current cell's hyperlink instead of the
 * passed URL, and delete sends its own context-menu event.
 */
package lib.editors.gcells.managers.tools

import app.localization.CellFormatEvent
import app.localization.CellMenuItem
import lib.editors.base.data.constants.Events
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gcells.di.CellActionsComponent
import lib.editors.gcells.state.CellStateSubject

class SpreadSheetsContextMenuComponent(
        private val eventComponent: CellActionsComponent,
        private val cellInfoSubject: CellStateSubject,
        private val fragmentEventSubject: FragmentEventSubject,
        private val contextMenuSubject: ContextMenuSubject<*>,
        clipboardManager: SpreadSheetsClipboardManager,
        hyperlinkSubject: HyperlinkSubject,
        keyboardSubject: KeyboardSubject
) : ContextMenuEventComponent(
        fragmentEventSubject,
        eventComponent,
        contextMenuSubject,
        clipboardManager,
        hyperlinkSubject,
        keyboardSubject
) {

    override fun onItemClick(item: EditorsContextMenuItem) {
        // Dismissal happens before any action, including items handed to super.
        contextMenuSubject.dismiss()

        when (item) {
            // Merge is not done here. TryMerge goes to the fragment side, while Unmerge calls
            // mergeOrUnmerge(false) directly.
            CellMenuItem.Merge -> fragmentEventSubject.emit(CellFormatEvent.TryMerge)
            CellMenuItem.Unmerge -> eventComponent.mergeOrUnmerge(false)
            CellMenuItem.Wrap -> eventComponent.wrapOrUnwrap(true)
            CellMenuItem.Unwrap -> eventComponent.wrapOrUnwrap(false)
            is CellMenuItem.Show -> eventComponent.showOrHide(item.isRowColumn, true)
            is CellMenuItem.Hide -> eventComponent.showOrHide(item.isRowColumn, false)
            CellMenuItem.Clear -> eventComponent.clearCell()
            CellMenuItem.AutoFill -> eventComponent.autoFill()
            CellMenuItem.InsertAbove -> eventComponent.insertAbove()
            CellMenuItem.InsertLeft -> eventComponent.insertLeft()
            else -> super.onItemClick(item)
        }
    }

    /**
     * The url parameter is not used, because it is shadowed by the hyperlink's url. With no
     * current cell or no hyperlink nothing happens, and a hyperlink with both a url and a range
     * opens the url.
     */
    override fun openLink(url: String?) {
        // The link of the current cell is used: external URLs open as usual, ranges jump inside the sheet
        cellInfoSubject.current?.hyperlink?.also {
            val url = it.url
            if (url != null) {
                super.openLink(url)
            } else if (it.range != null) {
                // The event carries no payload, so the range itself is not passed along here.
                eventComponent.sendEmptyEvent(Events.KTEventTypeGoToInternalLink)
            }
        }
    }

    /**
     * Replaces the base delete behaviour with a single context-menu delete event.
     */
    override fun delete() {
        eventComponent.sendEmptyEvent(Events.KTEventTypeContextMenuDelete)
    }
}

/*
 * Handles context menu actions for the docs editor on top of the shared base component. Every item
 * click first dismisses the menu, then either opens paragraph settings or goes to the base
 * handler. Delete asks the JS editor synchronously whether a table of contents is selected before
 * choosing how to remove.
 */
package lib.editors.gdocs.managers.tools

import lib.editors.base.cvalue.callJs
import lib.editors.base.cvalue.callJsSync
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.RibbonFragmentEvent
import lib.editors.gdocs.mvp.models.docs.DocsContextMenuItem

class DocsContextMenuEventComponent(
    private val fragmentEventSubject: FragmentEventSubject,
    private val contextMenuSubject: ContextMenuSubject<*>,
    eventComponent: BaseEventComponent,
    clipboardManager: ClipboardManager,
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

    /**
     * Tablets get paragraph settings as a ribbon event, other devices as a fragment event;
     * isTablet and ribbonFragmentSubject come from the base class.
     */
    private fun editParagraph() {
        when (isTablet()) {
            true -> ribbonFragmentSubject.emit(RibbonFragmentEvent.Paragraph)
            false -> fragmentEventSubject.emit(FragmentEvent.Paragraph)
        }
    }

    // When a table of contents is selected, it is removed instead of the default delete
    override fun delete() {
        // The synchronous query returns the selected table of contents properties; a null result
        // means none is selected, so the normal delete runs.
        when (callJsSync("asc_GetTableOfContentsPr", true).isNull()) {
            true -> super.delete()
            false -> callJs("asc_RemoveTableOfContents")
        }
    }

    override fun onItemClick(item: EditorsContextMenuItem) {
        // Dismissing before dispatch closes the menu even for items the base class handles.
        contextMenuSubject.dismiss()

        when (item) {
            DocsContextMenuItem.EditParagraph -> editParagraph()
            else -> super.onItemClick(item)
        }
    }
}

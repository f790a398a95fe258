/*
 * Handles the slide context menu's open-link action. It reads the hyperlink currently held by the
 * shared hyperlink subject and asks the editor to jump inside the presentation when that hyperlink
 * is a slide action. Any other hyperlink goes to the base component's handling.
 */
package lib.editors.gslides.managers.tools

import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.ClipboardManager
import lib.editors.gbase.managers.tools.ContextMenuEventComponent
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.HyperlinkSubject
import lib.editors.gbase.rx.KeyboardSubject

class HyperlinkContextMenuComponent(
    private val hyperlinkSubject: HyperlinkSubject,
    private val eventComponent: BaseEventComponent,
    fragmentEventSubject: FragmentEventSubject,
    contextMenuSubject: ContextMenuSubject<*>,
    clipboardManager: ClipboardManager,
    keyboardSubject: KeyboardSubject
) : ContextMenuEventComponent(fragmentEventSubject, eventComponent, contextMenuSubject, clipboardManager, hyperlinkSubject, keyboardSubject) {

    /**
     * The link argument is not read; the target comes from hyperlinkSubject, and nothing happens
     * when it has no current value.
     */
    override fun openLink(link: String?) {
        hyperlinkSubject.current?.value?.let {
            // Every SlideLink url starts with this prefix, so next, previous, first, last and
            // numbered slide links all take the internal-jump event.
            if (it.startsWith("ppaction://hlink")) {
                eventComponent.sendEmptyEvent(Events.KTEventTypeGoToInternalLink.value)
            } else {
                super.openLink(it)
            }
        }
    }
}

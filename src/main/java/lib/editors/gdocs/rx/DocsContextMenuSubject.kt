/*
 * Specialises the shared context-menu subject for the Docs editor by fixing the editor type and
 * supplying the Docs paragraph menu item and a link rule.
 */
package lib.editors.gdocs.rx

import android.content.Context
import lib.editors.base.data.ContextMenuInfo
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gbase.rx.ContextMenuSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gdocs.mvp.models.docs.DocsContextMenuItem

class DocsContextMenuSubject(
    context: Context,
    stackSubject: StackSubject,
    viewModeSubject: ViewModeSubject,
    private val eventComponent: BaseEventComponent,
    private val onFocusSubject: OnFocusSubject
) :
    ContextMenuSubject<ContextMenuInfo>(
        context,
        EditorType.Docs,
        viewModeSubject,
        stackSubject
    ) {

    /**
     * Adding a link is offered only when the event component returns a non-null hyperlink result
     * and no table is selected.
     */
    override fun canAddLink(): Boolean = eventComponent.canAddHyperlink() != null && !onFocusSubject.isTableSelected()

    /**
     * The Docs-specific paragraph editing entry used by the base menu.
     */
    override fun getParagraphItem(): EditorsContextMenuItem = DocsContextMenuItem.EditParagraph
}

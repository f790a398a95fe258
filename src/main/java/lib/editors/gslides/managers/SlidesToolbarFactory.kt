/*
 * Supplies the slide editor's toolbar state, seeded with the document's file name and two action
 * lists. The main list holds undo, redo, play, edit, add, collaboration and settings. The view
 * list holds play, search, export and settings. Play and Settings appear in both lists.
 */
package lib.editors.gslides.managers

import kotlinx.coroutines.flow.MutableStateFlow
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.toolbar.BaseToolbarFactory
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.models.ToolbarState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ViewModeSubject

class SlidesToolbarFactory(
    documentConverter: DocumentConverter,
    ribbonFactory: BaseRibbonFactory,
    viewModeSubject: ViewModeSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: BaseEventComponent,
    drawSubject: DrawSubject,
    searchSubject: SearchSubject<*>,
) : BaseToolbarFactory(
    drawSubject,
    ribbonFactory,
    viewModeSubject,
    fragmentEventSubject,
    eventComponent,
    searchSubject
) {
    /**
     * Built once at construction, so the file name is read a single time and changes only if the
     * state flow is updated later.
     */
    override val state = MutableStateFlow(getInitState(documentConverter))

    companion object {
        // Kept private in the companion object so it can be called from the property initializer
        // above.
        private fun getInitState(documentConverter: DocumentConverter): ToolbarState = ToolbarState(
            fileName = documentConverter.getFileName(),
            mainActions = listOf(
                ToolbarAction.Undo(),
                ToolbarAction.Redo(),
                ToolbarAction.Play(),
                ToolbarAction.Edit(),
                ToolbarAction.Add(),
                ToolbarAction.Collaboration(),
                ToolbarAction.Settings()
            ),
            viewActions = listOf(
                ToolbarAction.Play(),
                ToolbarAction.Search(),
                ToolbarAction.Export(),
                ToolbarAction.Settings()
            )
        )
    }
}

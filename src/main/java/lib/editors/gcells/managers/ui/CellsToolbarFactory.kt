/*
 * Builds and holds the toolbar state for the cells editor. The initial state takes the file name
 * from the DocumentConverter and fixed left and right action lists, and it lives in a
 * MutableStateFlow. Each ToolbarEvent goes through collectToolbarEvent: SetEditChart is handled
 * here, and every other event is passed to BaseToolbarFactory.
 */
package lib.editors.gcells.managers.ui

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.DocumentConverter
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.toolbar.BaseToolbarFactory
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.models.ToolbarEvent
import lib.editors.gbase.mvp.models.ToolbarState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.ViewModeSubject

class CellsToolbarFactory(
    documentConverter: DocumentConverter,
    ribbonFactory: BaseRibbonFactory,
    viewModeSubject: ViewModeSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: BaseEventComponent,
    drawSubject: DrawSubject,
    searchSubject: SearchSubject<*>
) : BaseToolbarFactory(
    drawSubject,
    ribbonFactory,
    viewModeSubject,
    fragmentEventSubject,
    eventComponent,
    searchSubject
) {

    /**
     * Built once at construction, so getFileName is read a single time; after that the state
     * changes only through update calls such as the one in collectToolbarEvent.
     */
    override val state: MutableStateFlow<ToolbarState> = MutableStateFlow(getInitState(documentConverter))

    override fun collectToolbarEvent(event: ToolbarEvent) {
        // While a chart is being edited, both sides are cut down to Undo and Redo, and lActions
        // and rActions share one list instance. copy keeps fileName and any other fields as they
        // are.
        if (event is ToolbarEvent.SetEditChart) {
            val actions = listOf(ToolbarAction.Undo(), ToolbarAction.Redo())
            state.update { it.copy(lActions = actions, rActions = actions) }
        } else
            super.collectToolbarEvent(event)
    }

    companion object {
        /**
         * Settings is placed in both lActions and rActions, so the initial state shows it on both
         * sides.
         */
        private fun getInitState(documentConverter: DocumentConverter) = ToolbarState(
            fileName = documentConverter.getFileName(),
            lActions = listOf(
                ToolbarAction.Undo(),
                ToolbarAction.Redo(),
                ToolbarAction.Edit(),
                ToolbarAction.Add(),
                ToolbarAction.Collaboration(),
                ToolbarAction.Settings(),
            ),

            rActions = listOf(
                ToolbarAction.Search(),
                ToolbarAction.Export(),
                ToolbarAction.Settings(),
            ),
        )
    }
}

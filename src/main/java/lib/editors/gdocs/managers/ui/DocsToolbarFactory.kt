/*
 * Builds the document editor's toolbar state and switches it to a form-filling layout when a form
 * event arrives. The state flow starts with a fixed set of collapsed and expanded actions and the
 * converter's file name. collectToolbarEvent rewrites the primary, collapsed and expanded action
 * lists on ToolbarEvent.Form and hands every other event to the base factory unchanged. Form
 * actions are always fill up, fill down, export and settings, with submit appended only when the
 * event asks for it.
 */
package lib.editors.gdocs.managers.ui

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

class DocsToolbarFactory(
    documentConverter: DocumentConverter,
    ribbonFactory: BaseRibbonFactory,
    viewModeSubject: ViewModeSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: BaseEventComponent,
    drawSubject: DrawSubject,
    searchSubject: SearchSubject
) : BaseToolbarFactory(
    viewMode = viewModeSubject,
    eventComponent = eventComponent,
    ribbonFactory = ribbonFactory,
    fragmentEvent = fragmentEventSubject,
    drawSubject = drawSubject,
    searchSubject = searchSubject) {

    /**
     * Built once at construction from the converter's file name; later changes go through
     * state.update, so collectors see each rewrite.
     */
    override val state = MutableStateFlow(getInitState(documentConverter))

    override fun collectToolbarEvent(event: ToolbarEvent) {
        // Only form events are handled here, and they replace the whole toolbar layout rather than
        // adding to it.
        if (event is ToolbarEvent.Form) {
            val menuFormEditorActions = getFormActions(event.submitForm, event.showTooltip)
            // copy keeps the file name and any other fields, while the same form list is set as
            // both collapsed and expanded actions.
            state.update {
                it.copy(
                    primaryActions = listOf(
                        ToolbarAction.Undo(),
                        ToolbarAction.Redo()
                    ),
                    collapsedActions = menuFormEditorActions,
                    expandedActions = menuFormEditorActions
                )
            }
        } else super.collectToolbarEvent(event)
    }

    companion object {
        private fun getInitState(
            documentConverter: DocumentConverter
        ): ToolbarState {
            // primaryActions is not set here, so it keeps ToolbarState's default until a form
            // event fills it with undo and redo.
            return ToolbarState(
                fileName = documentConverter.fileName,
                collapsedActions = listOf(
                    ToolbarAction.Undo(),
                    ToolbarAction.Redo(),
                    ToolbarAction.Edit(),
                    ToolbarAction.Add(),
                    ToolbarAction.Collaboration(),
                    ToolbarAction.Settings()
                ),
                expandedActions = listOf(
                    ToolbarAction.MobileView(),
                    ToolbarAction.Search(),
                    ToolbarAction.Export(),
                    ToolbarAction.Settings()
                )
            )
        }

        private fun getFormActions(
            submitForm: Boolean, showTooltip: Boolean
        ): List<ToolbarAction> {
            val list = mutableListOf<ToolbarAction>()
            list.addAll(
                listOf(
                    ToolbarAction.FillUp(),
                    ToolbarAction.FillDown(),
                    ToolbarAction.Export(),
                    ToolbarAction.Settings()
                )
            )
            // The submit button goes last and carries showTooltip; when submitForm is false the
            // list has exactly four entries and showTooltip is ignored.
            if (submitForm) list.add(ToolbarAction.SubmitForm(showTooltip))
            return list
        }
    }
}

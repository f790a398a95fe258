/*
 * Extends the shared toolbar view model for the Cells editor with sheet protection. After the base
 * init, it listens to the protection flow for the life of the view model. On each non-null state
 * it rewrites the enabled flag of the Add and Edit actions and passes every other action through
 * unchanged.
 */
package lib.editors.gcells.managers.ui

import kotlinx.coroutines.flow.filterNotNull
import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.toolbar.ComposeToolbarViewModel
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gcells.state.CellsSheetProtectionState
import lib.editors.gcells.state.SheetProtectionFlow
import org.koin.core.component.inject

/**
 * The base receives EditorType.Cells. The protection flow is not a constructor argument; it is
 * resolved from Koin instead.
 */
class CellsToolbarViewModel(
    application: Application,
    drawSubject: DrawSubject,
    viewModeSubject: ViewModeSubject,
    eventComponent: BaseEventComponent,
    aiSubject: AiSubject,
    ribbonFactory: BaseRibbonFactory,
    fragmentEventSubject: FragmentEventSubject,
    searchSubject: SearchSubject<*>,
    usersSubject: UsersSubject,
    autoSaveManager: AutoSaveManager
) : ComposeToolbarViewModel(
    application,
    drawSubject,
    viewModeSubject,
    eventComponent,
    EditorType.Cells,
    aiSubject,
    ribbonFactory,
    fragmentEventSubject,
    searchSubject,
    usersSubject,
    autoSaveManager
) {

    /**
     * A lazy Koin lookup, resolved the first time init reads it.
     */
    private val sheetProtectionSubject by inject<SheetProtectionFlow>()

    override fun init(documentName: String) {
        super.init(documentName)

        // Nulls are dropped, so the actions keep their current flags until a real state arrives.
        // The collection is cancelled along with viewModelScope when the view model is cleared.
        sheetProtectionSubject.subject.filterNotNull()
            .onEach {
                updateToolbarState(it)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Each action goes through the when below. Only the Add and Edit ids change, and copy keeps
     * their other fields as they were.
     */
    private fun updateToolbarState(state: CellsSheetProtectionState) {
        updateActions { action ->
            when (action.id) {
                // Add is disabled whenever format protection is on, whatever the content or object
                // flags say.
                ToolbarAction.ActionId.Add -> {
                    action.copy(
                        enabled = !state.isProtectedFormat()
                    )
                }

                // For example, protected content with unprotected objects keeps Edit enabled;
                // protecting both disables it.
                ToolbarAction.ActionId.Edit -> {
                    // Editing stays available unless both content and objects are protected
                    action.copy(
                        enabled = !(state.isProtectedEditContent() && state.isProtectedEditObject())
                    )
                }

                else -> action
            }
        }
    }

}

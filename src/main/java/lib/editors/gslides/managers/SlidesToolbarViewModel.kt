/*
 * Specializes the shared compose toolbar view model for the slides editor and passes every
 * dependency through with the Slides editor type. After the base init, it follows the slide count
 * together with the toolbar state. It then rewrites the Play action's enabled flag from the latest
 * count, so Play is off while the presentation has no slides.
 */
package lib.editors.gslides.managers

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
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
import lib.editors.gslides.rx.SlidesCountSubject

class SlidesToolbarViewModel(
    application: Application,
    drawSubject: DrawSubject,
    viewModeSubject: ViewModeSubject,
    eventComponent: BaseEventComponent,
    aiSubject: AiSubject,
    ribbonFactory: BaseRibbonFactory,
    fragmentEventSubject: FragmentEventSubject,
    searchSubject: SearchSubject<*>,
    usersSubject: UsersSubject,
    autoSaveManager: AutoSaveManager,
    private val slideCountSubject: SlidesCountSubject
) : ComposeToolbarViewModel(
    application = application,
    drawSubject = drawSubject,
    viewModeSubject = viewModeSubject,
    eventComponent = eventComponent,
    editorType = EditorType.Slides,
    aiSubject = aiSubject,
    ribbonFactory = ribbonFactory,
    fragmentEventSubject = fragmentEventSubject,
    searchSubject = searchSubject,
    usersSubject = usersSubject,
    autoSaveManager = autoSaveManager
) {

    /**
     * No update happens until the count subject has emitted a non-null value and toolbarState has
     * emitted too, because combine waits for a first value from both.
     */
    override fun init(documentName: String) {
        super.init(documentName)
        // Collection runs until viewModelScope is cancelled. Each count, and each rebuilt state
        // (mode changes make Play enabled again), updates Play. Every call to init starts another collector.
        combine(slideCountSubject.subject.filterNotNull(), toolbarState) { count, _ -> count }
            .onEach(::updateToolbarState)
            .launchIn(viewModelScope)
    }

    /**
     * Maps every toolbar action through updateActions and changes only Play. A count of 3 gives
     * enabled = true, a count of 0 gives enabled = false, and a negative count would also disable
     * it. All other actions are returned unchanged.
     */
    private fun updateToolbarState(count: Int) {
        updateActions { action ->
            when (action.id) {
                ToolbarAction.ActionId.Play -> action.copy(enabled = count > 0)
                else -> action
            }
        }
    }
}

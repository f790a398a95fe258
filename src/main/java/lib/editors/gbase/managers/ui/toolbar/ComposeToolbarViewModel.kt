/*
 * Turns several editor state streams into one toolbar state and sends toolbar clicks back into
 * those streams. On construction it starts collecting toolbar events and combines seven flows
 * (view mode, drawing, search, AI, AI visibility, user count, unsaved changes) through
 * transformState, and each result replaces _toolbarState. A ToolbarEvent.Init leads to
 * init(documentName), which shows the toolbar and starts the collectors for live undo updates,
 * search mode and search result counts. Most click handlers emit into subjects and let the
 * combined flow rebuild the state. Some toolbar events and the subclass helpers write the state
 * directly instead.
 */
package lib.editors.gbase.managers.ui.toolbar

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.util.DeviceUtils
import lib.toolkit.base.managers.utils.EditType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lib.editors.base.data.constants.Events
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.tools.AutoSaveManager
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.mvp.models.DefaultToolbarAction
import lib.editors.gbase.mvp.models.SearchMode
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvp.models.ToolbarEvent
import lib.editors.gbase.mvp.models.ToolbarSearchState
import lib.editors.gbase.mvp.models.ToolbarState
import lib.editors.gbase.rx.AiState
import lib.editors.gbase.rx.AiSubject
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.EditAccess
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.SearchSubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.rx.ViewMode
import lib.editors.gbase.rx.ViewModeSubject
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import org.koin.core.component.KoinComponent
import androidx.compose.ui.geometry.Rect

/**
 * ViewModel do toolbar Compose: combina os estados do editor (modo de visualização, desenho,
 * pesquisa, IA, usuários e alterações não salvas) num único [ToolbarState].
 */
open class ComposeToolbarViewModel(
    private val application: Application,
    private val drawSubject: DrawSubject,
    private val viewModeSubject: ViewModeSubject,
    private val eventComponent: BaseEventComponent,
    private val editorType: EditorType,
    private val aiSubject: AiSubject,
    private val ribbonFactory: BaseRibbonFactory,
    private val fragmentEventSubject: FragmentEventSubject,
    private val searchSubject: SearchSubject<*>,
    private val usersSubject: UsersSubject,
    private val autoSaveManager: AutoSaveManager
) : AndroidViewModel(application), KoinComponent {

    /**
     * Starting state is Default, with isInitViewMode false and no user count, and it holds until
     * the combined flow produces its first value.
     */
    internal val _toolbarState = MutableStateFlow<ToolbarState>(
        ToolbarState.Default(isTablet(), editorType, false, isAiEnabled())
    )
    val toolbarState = _toolbarState.asStateFlow()

    // Expor abas genéricas e estado de visibilidade
    val ribbonTabs = ribbonFactory.ribbonTabs.map { it.filterNotNull() }

    private val _toolbarVisible = MutableStateFlow(false)
    val toolbarVisible = _toolbarVisible.asStateFlow()

    /**
     * Starts visible; onRibbonMenuToggle decides how it changes.
     */
    private val _ribbonMenuVisible = MutableStateFlow(true)
    val ribbonMenuVisible = _ribbonMenuVisible.asStateFlow()

    private val _documentName = MutableStateFlow("")
    val documentName = _documentName.asStateFlow()

    init {
        viewModelScope.launch(Dispatchers.Main) {
            // Collected on Main, so the state writes that events cause happen on the main thread.
            eventComponent.toolbarEvent.collect { collectToolbarEvent(it) }
        }

        viewModelScope.launch(Dispatchers.Main) {
            // combine emits only after every source has emitted once. The onStart { emit(null) }
            // seeds on search and users let a toolbar state appear before either has a value, with
            // a missing user list counted as 0.
            combine(
                viewModeSubject.subject,
                drawSubject.state,
                searchSubject.subject.onStart { emit(null) },
                aiSubject.subject,
                ribbonFactory.aiVisibilityFlow,
                usersSubject.subject.onStart { emit(null) }.map { it?.size ?: 0 },
                autoSaveManager.hasUnsavedChangesFlow
            ) { values -> transformState(values) }.collect {
                // Overwrites any state set directly by an event, such as AI or EditChart, whenever
                // a source changes.
                _toolbarState.value = it
            }
        }
    }

    /**
     * The same flow the init block collects, exposed for other collectors.
     */
    val toolbarEvent get() = eventComponent.toolbarEvent

    /**
     * While a search mode is set, search results are subscribed; a null mode unsubscribes.
     */
    private fun collectSearchMode(it: SearchMode?) {
        when (it) {
            null -> eventComponent.unsubscribeOnSearchResult()
            else -> eventComponent.subscribeOnSearchResult()
        }
    }

    /**
     * Event kinds not listed here are ignored.
     */
    private fun collectToolbarEvent(it: ToolbarEvent) {
        when (it) {
            is ToolbarEvent.Search -> {
                searchSubject.emit(SearchMode.Search)
            }

            is ToolbarEvent.Visible -> {
                _toolbarVisible.value = it.visible
            }

            is ToolbarEvent.AIMode -> {
                // Set directly, so a later emission of the combined flow can replace it.
                setToolbarState(ToolbarState.AI(isTablet()))
            }

            is ToolbarEvent.SetEditChart -> {
                setToolbarState(ToolbarState.EditChart())
            }

            is ToolbarEvent.Init -> {
                init(it.documentName)
            }

            is ToolbarEvent.Form -> {
                setToolbarState(ToolbarState.FormFilling(it.submitForm, it.showTooltip))
            }

            else -> Unit
        }
    }

    private fun isAiEnabled(): Boolean = ribbonFactory.isAiEnabled
    private fun isTablet() = DeviceUtils.isTablet(application)

    private fun onSearchCurrentEvent(first: Int, second: Int) {
        // Result counts are dropped unless the toolbar is in search state.
        if (_toolbarState.value is ToolbarState.Search) setSearchEntries(first, second)
    }

    fun search(value: String?, isNext: Boolean = true) {
        if (toolbarState.value is ToolbarState.Search) eventComponent.search(value, isNext)
    }

    /**
     * first is stored with second in the state, and second is read as the result count. For
     * example, (0, 0) disables next and previous, while (2, 5) enables both. Only
     * DefaultToolbarAction entries are kept in the new action list.
     */
    private fun setSearchEntries(first: Int, second: Int) {
        val state = _toolbarState.value
        if (state is ToolbarState.Search) {
            // Próximo/anterior só ficam ativos quando há resultados
            val updatedActions = state.actions
                .filterIsInstance<DefaultToolbarAction>()
                .map { action ->
                    when (action.id) {
                        ToolbarAction.ActionId.SearchNext,
                        ToolbarAction.ActionId.SearchPrev -> action.copy(enabled = second > 0)
                        else -> action
                    }
                }
            // Positional copy: search state unchanged, the pair replaced, and the filtered actions
            // set.
            _toolbarState.value = state.copy(state.searchState, first to second, updatedActions)
        }
    }

    private fun setToolbarState(state: ToolbarState) {
        _toolbarState.value = state
    }

    /**
     * values come in the order of the sources passed to combine, so the indexes below must follow
     * that order. The order of the checks sets priority: search, then AI, then editable (drawing
     * or default), then read-only. Example: no search, AiState enabled but the factory flow false,
     * an editable view and drawing off gives Default with aiEnabled false.
     */
    internal suspend fun transformState(values: Array<Any?>): ToolbarState {
        val state = _toolbarState.value

        val viewModeSubject = values[0] as? ViewMode
        // In fill mode without read-only access the current state is returned unchanged, so a
        // state such as FormFilling set by a Form event stays in place.
        if (viewModeSubject?.editType is EditType.Fill && viewModeSubject.editAccess != EditAccess.ReadOnly) {
            return state
        }

        val drawState = values[1] as? DrawState
        val searchMode = values[2] as? SearchMode
        val aiState = values[3] as? AiState
        val aiEnabled = values[4] as? Boolean
        val users = values[5] as? Int
        // A missing or non-Boolean value counts as no unsaved changes.
        val hasUnsavedChanges = (values[6] as? Boolean) ?: false

        // The code treats a non-null result as an active search.
        val newSearchState = ToolbarSearchState.from(searchMode)

        val newState = when {
            newSearchState != null -> {
                // When a search is already showing, only searchState changes, which keeps the
                // result counts and the enabled flags on next and previous.
                if (state is ToolbarState.Search) state.copy(searchState = newSearchState)
                else ToolbarState.Search(newSearchState)
            }

            // AI needs both the subject's state and the factory's visibility flag to be true.
            aiState?.enabled == true && aiEnabled == true -> ToolbarState.AI(isTablet())
            viewModeSubject?.isEditable() == true -> {
                if (drawState?.enabled == true) ToolbarState.Drawing(
                    isTablet(),
                    viewModeSubject.isInitViewMode
                )
                else ToolbarState.Default(
                    isTablet(), editorType,
                    viewModeSubject.isInitViewMode,
                    aiEnabled == true, users, hasUnsavedChanges
                )
            }
            else -> ToolbarState.ReadOnly(
                editorType, users,
                viewModeSubject?.canComment == true,
                hasUnsavedChanges
            )
        }

        // The new states are built from scratch, so undo and redo availability is reapplied from
        // the current value.
        return updateUndoState(newState, eventComponent.undoState.value)
    }

    /**
     * first controls Undo and second controls Redo. For example, (true, false) enables Undo and
     * disables Redo. Actions that are not DefaultToolbarAction, and other ids, pass through
     * unchanged.
     */
    internal fun updateUndoState(
        state: ToolbarState,
        undoState: Pair<Boolean, Boolean>
    ): ToolbarState {
        val updatedActions = state.actions.map { toolbarAction ->
            when (toolbarAction) {
                is DefaultToolbarAction -> when (toolbarAction.id) {
                    ToolbarAction.ActionId.Undo -> toolbarAction.copy(enabled = undoState.first)
                    ToolbarAction.ActionId.Redo -> toolbarAction.copy(enabled = undoState.second)
                    else -> toolbarAction
                }
                else -> toolbarAction
            }
        }
        return state.copyWithActions(updatedActions)
    }

    /**
     * Each call launches four new collectors in viewModelScope, and they stop when the view model
     * is cleared.
     */
    open fun init(documentName: String) {
        _documentName.value = documentName
        _toolbarVisible.value = true
        viewModelScope.launch {
            // update applies the change atomically against the latest state, so a state written by
            // the combine collector between read and write is not lost.
            eventComponent.undoState.collect { undoState ->
                _toolbarState.update { current ->
                    updateUndoState(current, undoState)
                }
            }
        }
        viewModelScope.launch { searchSubject.subject.collect(::collectSearchMode) }
        // Runs in its own coroutine so the suspending call does not hold up the other collectors.
        viewModelScope.launch { eventComponent.collectSearchSettingsChanges() }
        viewModelScope.launch {
            eventComponent.searchResultFlow.collect {
                onSearchCurrentEvent(
                    it.first,
                    it.second
                )
            }
        }
    }

    /**
     * Most ids go to the fragment with the click coordinates. Accept acts on the current toolbar
     * state, and Undo and Redo reach both the editor and the fragment.
     */
    fun onActionClick(actionId: ToolbarAction.ActionId, coordinates: Rect) {
        when (actionId) {
            // Ferramentas base
            is ToolbarAction.ActionId.Search -> searchSubject.emit(SearchMode.Search)
            is ToolbarAction.ActionId.SearchNext -> search(null, true)
            is ToolbarAction.ActionId.SearchPrev -> search(null, false)
            is ToolbarAction.ActionId.AI -> aiSubject.emit(AiState(true))
            is ToolbarAction.ActionId.AiExit -> aiSubject.emit(AiState(false))

            // Aceitar/Sair
            is ToolbarAction.ActionId.Accept -> {
                when (_toolbarState.value) {
                    is ToolbarState.Search -> stopSearchMode()
                    is ToolbarState.AI -> aiSubject.emit(AiState(false))
                    is ToolbarState.Default -> viewModeSubject.setEditAccess(EditAccess.ReadOnly)
                    is ToolbarState.Drawing -> {
                        // On a tablet, an Exit event with coordinates goes to the fragment
                        // whatever stopDrawing returns. On a phone, edit access drops to read-only
                        // only when stopDrawing returns false.
                        val stop = drawSubject.stopDrawing()
                        if (isTablet()) fragmentEventSubject.emit(
                            FragmentEvent.Toolbar(ToolbarAction.ActionId.Exit).withCoordinates(coordinates)
                        )
                        else if (!stop) viewModeSubject.setEditAccess(EditAccess.ReadOnly)
                    }
                    else -> {}
                }
            }

            // Desfazer/Refazer
            is ToolbarAction.ActionId.Undo -> {
                // The editor undoes first, then the fragment is told about the action without
                // coordinates.
                eventComponent.sendEvent(Events.KTEventTypeUndo.value)
                fragmentEventSubject.emit(FragmentEvent.Toolbar(actionId))
            }
            is ToolbarAction.ActionId.Redo -> {
                eventComponent.sendEvent(Events.KTEventTypeRedo.value)
                fragmentEventSubject.emit(FragmentEvent.Toolbar(actionId))
            }

            else -> fragmentEventSubject.emit(FragmentEvent.Toolbar(actionId).withCoordinates(coordinates))
        }
    }

    fun onRibbonItemClick(item: QuickPanelItem, coordinates: Rect) {
        ribbonFactory.onClick(item, coordinates)
    }

    fun onRibbonMenuToggle(isVisible: Boolean) {
        // Passing true always shows the menu, and passing false flips it. From visible, false
        // hides it, and a second false shows it again.
        _ribbonMenuVisible.value = isVisible || !_ribbonMenuVisible.value
    }

    fun onRibbonTabChange(tab: RibbonTab) {
        // Any tab other than AI emits AiState with its default values before the factory switches
        // the tab.
        if (tab is RibbonTab.AI) aiSubject.emit(AiState(true))
        else aiSubject.emit(AiState())
        ribbonFactory.onRibbonTabChange(tab)
    }

    fun searchReplace(replaceValue: String) {
        // The replace-all flag is true only when the current search mode is ReplaceAll.
        eventComponent.replace(replaceValue, searchSubject.current == SearchMode.ReplaceAll)
    }

    /**
     * Clears the search mode, which the combined flow then turns into a non-search state, and
     * resets the counts. It does nothing outside search state.
     */
    fun stopSearchMode() {
        when (_toolbarState.value) {
            is ToolbarState.Search -> {
                searchSubject.emit(null)
                setSearchEntries(0, 0)
            }
            else -> Unit
        }
    }

    // ---------------------------------------------------------------------------------------------
    // HELPERS PARA SUBCLASSES
    // ---------------------------------------------------------------------------------------------

    protected fun updateState(block: (ToolbarState) -> ToolbarState) {
        // Atomic update, for subclasses that derive a new state from the current one.
        _toolbarState.update(block)
    }

    /**
     * Applies only to Default and ReadOnly states, and other states are returned as they are.
     * Actions that are not DefaultToolbarAction are removed from the list.
     */
    protected fun updateActions(mapper: (DefaultToolbarAction) -> DefaultToolbarAction) {
        updateState { state ->
            if (state !is ToolbarState.Default && state !is ToolbarState.ReadOnly) return@updateState state
            val updatedActions = state.actions
                .filterIsInstance<DefaultToolbarAction>()
                .map(mapper)
            state.copyWithActions(updatedActions)
        }
    }
}

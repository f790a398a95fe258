package lib.editors.gbase.ui.views.common

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalFocusManager
import kotlinx.coroutines.flow.filterNotNull
import lib.editors.gbase.managers.ui.toolbar.ComposeToolbarViewModel
import lib.editors.gbase.mvp.models.ToolbarEvent
import lib.editors.gbase.mvp.models.ToolbarState
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.EditorsComposeView
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

@SuppressLint("ViewConstructor")
internal class ComposeToolbar(
    context: Context,
    attrs: AttributeSet
) : EditorsComposeView(context, attrs) {

    @Composable
    override fun Content() {
        val toolbarViewModel = koinViewModel<ComposeToolbarViewModel>()

        // The collector starts at null, but filterNotNull means a later null from the view model
        // never reaches it. Once a state has arrived, the toolbar keeps the last non-null state.
        val toolbarState by toolbarViewModel.toolbarState.filterNotNull().collectAsState(initial = null)
        val ribbonTabs by toolbarViewModel.ribbonTabs.collectAsState(initial = emptyList())
        val fragmentEventSubject: FragmentEventSubject = koinInject()
        val isToolbarVisible by toolbarViewModel.toolbarVisible.collectAsState()
        // This is kept as a State object rather than a delegated value, so ComposeToolbarContent
        // receives the holder and reads it itself.
        val isRibbonMenuVisible = toolbarViewModel.ribbonMenuVisible.collectAsState()
        val documentName by toolbarViewModel.documentName.collectAsState()
        val focusManager = LocalFocusManager.current

        // This starts false so the toolbar's first appearance uses EnterTransition.None. Nothing
        // resets it, so every later show animates.
        val isAnimationEnabled = remember { mutableStateOf(false) }

        // This is keyed on toolbarState, so any state change cancels the running collection.
        // ClearSearchFocus is collected and acted on only while the state is Search.
        LaunchedEffect(toolbarState) {
            if (toolbarState is ToolbarState.Search) {
                toolbarViewModel.toolbarEvent.collect { event ->
                    when (event) {
                        is ToolbarEvent.ClearSearchFocus -> {
                            focusManager.clearFocus()
                        }
                        else -> {}
                    }
                }
            }
        }

        // This runs after the composition that first made the toolbar visible. That first entry
        // has already used no transition.
        LaunchedEffect(isToolbarVisible) {
            if (isToolbarVisible) {
                isAnimationEnabled.value = true
            }
        }

        // While searching, Back ends search mode instead of reaching other handlers. Outside
        // search the handler is disabled.
        BackHandler(enabled = toolbarState is ToolbarState.Search) {
            toolbarViewModel.stopSearchMode()
        }

        EditorTheme {
            // The toolbar stays hidden until a state exists, even if the view model reports it as
            // visible.
            AnimatedVisibility(
                visible = isToolbarVisible && toolbarState != null,
                enter = if (isAnimationEnabled.value) {
                            // Expansion takes 300 ms and the fade takes 200 ms, so the fade
                            // finishes first.
                            expandVertically(animationSpec = tween(300)) + fadeIn(
                                animationSpec = tween(200)
                            )
                        } else {
                            EnterTransition.None
                        },
                exit = shrinkVertically(animationSpec = tween(300)) + fadeOut(
                    animationSpec = tween(200)
                )
            ) {
                ComposeToolbarContent(
                    ribbonTabs = ribbonTabs,
                    isRibbonMenuVisible = isRibbonMenuVisible,
                    state = toolbarState,
                    docName = documentName,
                    onSearch = toolbarViewModel::search,
                    onSearchReplace = toolbarViewModel::searchReplace,
                    onRibbonItemClick = toolbarViewModel::onRibbonItemClick,
                    onActionClick = toolbarViewModel::onActionClick,
                    onRibbonTabChange = toolbarViewModel::onRibbonTabChange,
                    onRibbonMenuToggle = toolbarViewModel::onRibbonMenuToggle,
                    fragmentEventSubject = fragmentEventSubject,
                )
            }
        }
    }

}

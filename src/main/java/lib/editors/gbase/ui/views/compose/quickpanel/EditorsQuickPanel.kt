/*
 * Shows an animated quick panel of editor actions while the injected view mode reports editable,
 * using state collected from injected subjects and an item factory. The panel fades and slides in
 * and out as a whole. Its items are passed only while the stack holds PARAGRAPH; otherwise an
 * empty list is passed. Edit and Keyboard clicks go to the caller's callbacks, and every other
 * button goes back to the factory. Keyboard visibility comes from a layout listener that lives as
 * long as the current view.
 */
package lib.editors.gbase.ui.views.compose.quickpanel

import android.graphics.Rect
import android.view.ViewTreeObserver
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.tooling.preview.Preview
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.ViewModeSubject
import org.koin.compose.koinInject

@Composable
fun EditorsQuickPanel(
    modifier: Modifier = Modifier,
    onEditClick: () -> Unit,
    onShowKeyboard: (Boolean) -> Unit,
) {
    val isShowKeyboard = keyboardAsState()
    val viewModeSubject: ViewModeSubject = koinInject()
    // With a null initial value, the visibility check is false until the subject first emits, so
    // the panel starts hidden.
    val modeState = viewModeSubject.subject.collectAsState(initial = null)
    val stackSubject: StackSubject = koinInject()
    val stackState = stackSubject.subject.collectAsState(initial = null)
    val itemsFactory: QuickPanelItemFactory = koinInject()
    // Keying remember on the factory keeps the same flow across recompositions, so collection is
    // not restarted each time.
    val items by remember(itemsFactory) { itemsFactory.getItemsFlow() }.collectAsState(
        initial = emptyList()
    )
    // The panel enters from half its own height below and exits to that same offset.
    AnimatedVisibility(
        visible = modeState.value?.isEditable() == true,
        enter = fadeIn()
            .plus(
                slideInVertically(
                    initialOffsetY = { it / 2 }
                )
            ),
        exit = fadeOut()
            .plus(
                slideOutVertically(
                    targetOffsetY = { it / 2 }
                )
            )
    ) {
        // Only the item list is emptied here; the panel itself stays visible while the mode is
        // editable.
        val isQuickPanelVisible = stackState.value?.contains(
            StackSubject.StackObject.PARAGRAPH
        ) == true
        // The Keyboard button asks for the opposite of the keyboard state detected at click time.
        QuickPanelContent(
            modifier = modifier,
            items = if (isQuickPanelVisible) items else emptyList(),
            useCustomKeyboard = isShowKeyboard.value,
            onClick = {
                when (it) {
                    is RightPanelButton.Edit -> onEditClick()
                    is RightPanelButton.Keyboard -> onShowKeyboard.invoke(!isShowKeyboard.value)
                    else -> itemsFactory.onClick(it)
                }
            }
        )
    }
}

@Composable
fun keyboardAsState(): State<Boolean> {
    val isImeVisible = remember { mutableStateOf(false) }
    val view = LocalView.current
    DisposableEffect(view) {
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            val rect = Rect().apply {
                view.getWindowVisibleDisplayFrame(this)
            }
            val screenHeight = view.rootView.height
            // For example, a 2000 px root with a visible bottom of 1300 gives 700, which is above
            // 300, so the result is true; a bottom of 1950 gives 50, so the result is false.
            val keypadHeight = screenHeight - rect.bottom
            // The keyboard counts as shown once it covers more than 15% of the root view
            isImeVisible.value = keypadHeight > screenHeight * 0.15
        }
        view.viewTreeObserver.addOnGlobalLayoutListener(listener)
        // The listener is removed on dispose and whenever the view changes, so no stale listener
        // keeps writing to this state.
        onDispose {
            view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }
    // The mutable state is returned as a read-only State, so callers can observe it but not set
    // it.
    return isImeVisible
}

/**
 * Preview with no-op callbacks and a gray background so the panel's bounds are visible.
 */
@Preview
@Composable
private fun EditorsQuickPanelPreview() {
    DocsTheme {
        EditorsQuickPanel(
            modifier = Modifier.background(Color.LightGray),
            onEditClick = {},
            onShowKeyboard = {}
        )
    }
}

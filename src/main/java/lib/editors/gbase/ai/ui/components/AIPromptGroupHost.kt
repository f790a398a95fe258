/*
 * Turns prompt-group events from a shared event subject into either an immediate action or a
 * dropdown menu of AI prompts. A LaunchedEffect collects AIPromptGroup events and writes the
 * prompts, and optionally a horizontal offset, into remembered state that the DropdownMenu below
 * reads. Both the single-prompt shortcut and each menu item check the view model's
 * hasActiveProfile, then either emit AiSettings back onto the same subject or submit the prompt.
 */
package lib.editors.gbase.ai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Divider
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import kotlinx.coroutines.flow.filterIsInstance
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import org.koin.androidx.compose.koinViewModel

@Composable
fun AIPromptGroupHost(
    fragmentEventSubject: FragmentEventSubject,
    viewModel: BaseAIPromptViewModel = koinViewModel()
) {
    // Set to true only by a multi-prompt event, and back to false by dismissal or an item click.
    var isMenuVisible by remember { mutableStateOf(false) }
    // Replaced as a whole by every event, including single-prompt ones that never open the menu.
    var currentPrompts by remember { mutableStateOf<List<PromptItem>>(emptyList()) }
    // Keeps the previous position when an event arrives without coordinates.
    var menuPosition by remember { mutableStateOf(DpOffset(0.dp, 0.dp)) }

    val density = LocalDensity.current

    // Keyed on the subject, so passing a different subject instance cancels this collection and
    // starts a new one.
    LaunchedEffect(fragmentEventSubject) {
        fragmentEventSubject.subject
            .filterIsInstance<FragmentEvent.AIPromptGroup>()
            .collect {
                currentPrompts = it.prompts
                it.coordinates?.let { coords ->
                    menuPosition = with(density) {
                        // Only the left edge is used, converted from pixels to dp, and the
                        // vertical offset is always 2.dp; for example, left = 300 px at density
                        // 2.0 gives DpOffset(150.dp, 2.dp).
                        DpOffset(coords.left.toDp(), 2.dp)
                    }
                }

                // A single prompt is submitted straight away, or AI settings are opened when no
                // profile is active, and the menu never opens. Any other
                // count opens the menu, including an empty list, which shows a menu with no items.
                if (it.prompts.size == 1) {
                    // if only one, dont show a menu and just directly submit the command prompt
                    if (!viewModel.uiState.value.hasActiveProfile) {
                        // Emitted on the subject this effect is collecting, but filterIsInstance
                        // drops AiSettings, so this collector never handles it again.
                        fragmentEventSubject.emit(FragmentEvent.AiSettings)
                    } else {
                        viewModel.submitPrompt(it.prompts.first())
                    }
                } else {
                    isMenuVisible = true
                }
            }
    }

    // DropdownMenu draws with the medium shape, so swapping in the large shape changes only this
    // menu's corners.
    MaterialTheme(shapes = MaterialTheme.shapes.copy(medium = MaterialTheme.shapes.large)) {
        // Width is clamped to between 200.dp and 280.dp whatever the title lengths.
        DropdownMenu(
            expanded = isMenuVisible,
            onDismissRequest = { isMenuVisible = false },
            modifier = Modifier
                .widthIn(min = 200.dp, max = 280.dp)
                .background(color = MaterialTheme.colors.surface),
            offset = menuPosition,
            properties = PopupProperties(focusable = true)
        ) {
            for (promptItem in currentPrompts) {
                // Separators render only a Divider and cannot be clicked.
                if (promptItem.isSeparator) {
                    Divider()
                } else {
                    DropdownMenuItem(
                        onClick = {
                            if (!viewModel.uiState.value.hasActiveProfile) {
                                fragmentEventSubject.emit(FragmentEvent.AiSettings)
                                isMenuVisible = false
                            } else {
                                viewModel.submitPrompt(promptItem)
                                isMenuVisible = false
                            }
                        }
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = promptItem.title,
                                style = MaterialTheme.typography.body1
                            )
                            // The secondary line is drawn at 60% alpha only when a description is
                            // present.
                            promptItem.description?.let {
                                Text(
                                    text = it,
                                    color = MaterialTheme.colors.onSurface.copy(alpha = 0.6f),
                                    style = MaterialTheme.typography.caption
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

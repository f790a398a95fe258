/*
 * Holds ready-made composable lambdas for the AI prompt input: a provider button label and a
 * no-active-profile message taken from string resources, an empty slot, a half-width loading box,
 * and four fixed states of AIPromptInputContent. The lambdas share no state and can be invoked in
 * any order, though the resource-backed ones need a composition that has Android resources. Each
 * AIPromptInputContent sample builds a new AIPromptUiState literal, passes PromptGroups.ALL_GROUPS
 * and EditorType.Docs, and wires every callback to an empty lambda, so user input never changes
 * what is shown.
 */
package lib.editors.gbase.ai.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.ui.interfaces.EditorType

/**
 * Compose preview content for AIPromptInputView.
 */
object AIPromptInputViewComposables {

    /**
     * Label of the add provider button.
     */
    val AddProviderButton: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.ai_add_provider),
            color = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Error message shown when there is no active profile.
     */
    val ErrorMessageContent: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.ai_error_no_active_profile)
        )
    }

    /**
     * Empty content.
     */
    val NoErrorContent: @Composable () -> Unit = {
    }

    /**
     * Loading indicator.
     */
    val LoadingContent: @Composable () -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth(0.5f)
                .wrapContentHeight()
                .padding(vertical = 8.dp)
                .background(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.shapes.medium),
            contentAlignment = Alignment.Center
        ) {
            // No progress value is passed, so the Material3 indicator spins indefinitely; it sits
            // in a Box half the available width and as tall as its content plus 8dp above and
            // below, drawn over a surfaceVariant fill in the theme's medium shape.
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }

    /**
     * Idle state with text already entered; because onPromptChange ignores its argument, the
     * prompt text stays fixed however the field is edited.
     */
    val PromptWithSuggestions: @Composable () -> Unit = {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "Hello, AI! Can you help me with my document?",
                    isProcessing = false,
                    errorMessage = null,
                ),
            promptGroups = PromptGroups.ALL_GROUPS,
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Docs,
        )
    }

    /**
     * Pairs an empty prompt with a non-null errorMessage; the message is a hard-coded literal
     * rather than a string resource, so it is not localized.
     */
    val PromptWithError: @Composable () -> Unit = {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "",
                    isProcessing = false,
                    errorMessage = "Error: Unable to process your request",
                ),
            promptGroups = PromptGroups.ALL_GROUPS,
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Docs,
        )
    }

    /**
     * The only sample with isProcessing true; the prompt text stays non-empty while processing.
     */
    val PromptGenerating: @Composable () -> Unit = {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "Analyzing document...",
                    isProcessing = true,
                    errorMessage = null,
                ),
            promptGroups = PromptGroups.ALL_GROUPS,
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Docs,
        )
    }

    /**
     * Its arguments differ from PromptWithSuggestions only in the prompt text, and none of them
     * carries a screen size.
     */
    val PromptInputBlankTablet: @Composable () -> Unit = {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "Tablet input example",
                    isProcessing = false,
                    errorMessage = null,
                ),
            promptGroups = PromptGroups.ALL_GROUPS,
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Docs,
        )
    }
}

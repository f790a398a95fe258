/*
 * Builds the AI prompt bar that sits inside the editors. AIPromptInputView collects state from a
 * BaseAIPromptViewModel, loads the prompt groups once, and wraps everything in the editor's theme
 * and an animated show/hide. It then hands plain values and callbacks to AIPromptInputContent,
 * which stacks a no-provider snackbar, an error snackbar, quick-command chips, the text field and,
 * in Cells, a loading dialog. Every submit path first checks hasActiveProfile: without a profile
 * it opens provider selection; with one it calls the view model and then the outer callback. The
 * private functions at the end render AIPromptInputContent with fixed states inside PreviewScope.
 */
package lib.editors.gbase.ai.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.util.DeviceUtils
import lib.editors.gbase.R
import lib.editors.gbase.ai.ui.model.PromptGroup
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.ai.ui.model.PromptItem
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.compose.onboardingTooltip
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.ui.interfaces.EditorType
import org.koin.androidx.compose.koinViewModel
import lib.editors.gbase.R as ResourcesR
import theme.disabledColor

/**
 * Holds no state of its own: every visible part is derived from uiState, and each user action is
 * passed out through a callback. This lets the same layout run from the view model or from the
 * fixed preview states below.
 */
@Composable
fun AIPromptInputContent(
    modifier: Modifier = Modifier,
    uiState: AIPromptUiState,
    promptGroups: List<PromptGroup>,
    onPromptChange: (String) -> Unit,
    onPromptSubmit: (String) -> Unit,
    onPromptCancel: () -> Unit,
    onQuickPromptSelect: (PromptItem) -> Unit,
    onAddProvider: () -> Unit = {},
    editorType: EditorType,
) {
    // Can be null when no software keyboard controller is available, hence the safe call.
    // Submitting hides the keyboard before forwarding the prompt.
    val keyboardController = LocalSoftwareKeyboardController.current
    // The device class picks the layout (centered 60% field, wider snackbar margins, no chips),
    // not the window size or uiState.
    val isTablet = DeviceUtils.isTablet(LocalContext.current)
    // Only the Cells editor blocks the screen with a dialog while a request runs. The other
    // editors show progress only through the stop icon and the disabled field.
    val isInlineProcessing = editorType == EditorType.Cells

    // At most one of the two snackbars is visible at a time, because the error is masked whenever
    // there is no active profile. Example: hasActiveProfile = false and errorMessage = "x" shows
    // only the add-provider snackbar.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .background(colorResource(id = ResourcesR.color.background))
                .padding(horizontal = 8.dp, vertical = 16.dp),
    ) {
        // No provider message
        NoProviderSnackbar(
            visible = !uiState.hasActiveProfile,
            onAddProvider = onAddProvider,
            isTablet = isTablet,
        )

        // Error message
        ErrorSnackbar(
            errorMessage = if (uiState.hasActiveProfile) uiState.errorMessage else null,
        )

        // Quick command chips (phones only)
        QuickPromptChips(
            visible = uiState.currentPrompt.isEmpty() && !uiState.isProcessing && !isTablet,
            promptGroups = promptGroups,
            onPromptSelected = onQuickPromptSelect,
        )

        // Prompt input field (narrower and centered on tablet)
        if (isTablet) {
            // On tablets the field is limited to 60% of the row width and centered inside a
            // full-width box.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                // The submit lambda reads uiState.currentPrompt at the moment it runs instead of
                // taking text from the field. The view model's prompt is therefore what gets sent.
                PromptInputField(
                    prompt = uiState.currentPrompt,
                    isProcessing = uiState.isProcessing,
                    onPromptChange = onPromptChange,
                    onSubmit = {
                        keyboardController?.hide()
                        onPromptSubmit(uiState.currentPrompt)
                    },
                    onCancel = onPromptCancel,
                    modifier = Modifier.fillMaxWidth(0.6f),
                )
            }
        } else {
            PromptInputField(
                prompt = uiState.currentPrompt,
                isProcessing = uiState.isProcessing,
                onPromptChange = onPromptChange,
                onSubmit = {
                    keyboardController?.hide()
                    onPromptSubmit(uiState.currentPrompt)
                },
                onCancel = onPromptCancel,
            )
        }

        // Loading dialog (Cells editor only)
        if (isInlineProcessing && uiState.isProcessing) {
            // The dialog has no buttons and its dismiss request does nothing, so it stays until
            // isProcessing turns false. While it is up, cancel cannot be reached from this layout.
            LoadingDialog()
        }
    }
}

/**
 * Chooses the theme composable that matches the editor and composes the content inside it, so
 * MaterialTheme colors below follow the editor type.
 */
@Composable
private fun Theme(
    editorType: EditorType,
    content: @Composable () -> Unit,
) {
    when (editorType) {
        EditorType.Docs -> DocsTheme(content = content)
        EditorType.Slides -> SlidesTheme(content = content)
        EditorType.Cells -> CellsTheme(content = content)
        EditorType.Pdf -> PdfTheme(content = content)
    }
}

/**
 * Stateful entry point. The view model comes from Koin unless one is passed in, and the outer
 * onPromptSubmit only hears about prompts the view model has already accepted for submission.
 */
@Composable
fun AIPromptInputView(
    modifier: Modifier = Modifier,
    visible: Boolean,
    editorType: EditorType,
    onPromptSubmit: (String) -> Unit = {},
    onOpenProviderSelection: () -> Unit = {},
    viewModel: BaseAIPromptViewModel = koinViewModel(),
) {
    // Collecting the StateFlow as Compose state makes each new uiState recompose the whole bar.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // remember has no keys, so the groups are built on the first composition only. A later change
    // of editorType or context does not reload them.
    val promptGroups =
        remember {
            PromptGroups.getPromptGroups(context, editorType)
        }

    Theme(editorType) {
        // Enters and exits by fading and sliding half of its own height, so the bar appears to
        // rise from below the content.
        AnimatedVisibility(
            visible = visible,
            enter = fadeIn() + slideInVertically { it / 2 },
            exit = fadeOut() + slideOutVertically { it / 2 },
        ) {
            // The onboarding tooltip is attached through the outer modifier, so it anchors to the
            // whole content column.
            AIPromptInputContent(
                modifier = modifier.onboardingTooltip("ai-input"),
                uiState = uiState,
                promptGroups = promptGroups,
                onPromptChange = viewModel::updatePrompt,
                onPromptSubmit = { prompt ->
                    if (!uiState.hasActiveProfile) {
                        // Without an active profile nothing is sent and the view model is not
                        // called. The typed prompt stays in state, so it is still there after a
                        // provider is added.
                        onOpenProviderSelection()
                    } else {
                        // The view model is told first, then the outer callback receives the same
                        // text.
                        viewModel.submitPrompt(prompt)
                        onPromptSubmit(prompt)
                    }
                },
                onPromptCancel = viewModel::cancelPrompt,
                onQuickPromptSelect = { promptItem ->
                    if (!uiState.hasActiveProfile) {
                        onOpenProviderSelection()
                    } else {
                        // A quick prompt goes to the view model as the whole PromptItem, while the
                        // outer callback only receives its prompt string.
                        viewModel.submitPrompt(promptItem)
                        onPromptSubmit(promptItem.prompt)
                    }
                },
                onAddProvider = onOpenProviderSelection,
                editorType = editorType,
            )
        }
    }
}

/**
 * Shows the text field with a trailing button that sends or stops. While processing, the field is
 * disabled and the button switches to stop.
 */
@Composable
private fun PromptInputField(
    prompt: String,
    isProcessing: Boolean,
    onPromptChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The stop icon keeps full tint while a request runs, even with an empty prompt. Both the look
    // and the button's own enabled state below follow this flag.
    val isEnabled = prompt.isNotEmpty() || isProcessing
    val tint =
        if (isEnabled) {
            MaterialTheme.colors.primary
        } else {
            MaterialTheme.colors.disabledColor
        }
    // This alpha only takes effect in the dark theme (see the Icon modifier); in the light theme
    // only the tint shows the disabled state.
    val alpha = if (isEnabled) 1f else 0.4f
    // res().getIcon resolves the icon name to a drawable id, and the stop icon replaces send for
    // as long as a request runs.
    val icon =
        if (isProcessing) {
            ImageVector.vectorResource(id = res().getIcon("ic_stop"))
        } else {
            ImageVector.vectorResource(id = res().getIcon("ic_send"))
        }
    // Remembered so the field keeps the same interaction source across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val textStyle = MaterialTheme.typography.body1

    // In the dark theme the pill background is the surface color at half opacity; in the light
    // theme it is fully opaque.
    val backgroundColor =
        if (isSystemInDarkTheme()) {
            MaterialTheme.colors.surface.copy(alpha = 0.5f)
        } else {
            MaterialTheme.colors.surface
        }

    // Text is dimmed to 60% while processing, matching the disabled field.
    val textColor =
        if (!isProcessing) {
            MaterialTheme.colors.onSurface
        } else {
            MaterialTheme.colors.onSurface.copy(alpha = 0.6f)
        }

    // The IME action is guarded again: an empty prompt or a running request does nothing. The IME
    // only offers Send when the prompt is non-empty anyway.
    val keyboardActions =
        KeyboardActions(
            onSend = {
                if (prompt.isNotEmpty() && !isProcessing) {
                    onSubmit()
                }
            },
        )

    // The field grows to at most four lines and never shrinks below 32dp. Its height is driven by
    // the decoration box.
    BasicTextField(
        value = prompt,
        onValueChange = onPromptChange,
        modifier =
            modifier
                .fillMaxWidth()
                .heightIn(min = 32.dp),
        enabled = !isProcessing,
        textStyle = textStyle.copy(color = textColor),
        keyboardOptions =
            KeyboardOptions(
                imeAction = if (prompt.isNotEmpty()) ImeAction.Send else ImeAction.Default,
            ),
        keyboardActions = keyboardActions,
        maxLines = 4,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(MaterialTheme.colors.primary),
        decorationBox = { innerTextField ->
            Box(
                modifier =
                    Modifier
                        .heightIn(min = 32.dp)
                        .background(backgroundColor, CircleShape)
                        .padding(start = 16.dp, end = 8.dp),
                contentAlignment = Alignment.CenterStart,
            ) {
                // Right padding leaves room for the send/cancel button
                Box(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, top = 4.dp, end = 48.dp, bottom = 6.dp),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    // The placeholder and innerTextField are drawn in the same box, so the hint
                    // sits exactly where the typed text will start.
                    if (prompt.isEmpty()) {
                        Text(
                            text = stringResource(R.string.ai_input_placeholder),
                            color = MaterialTheme.colors.disabledColor,
                            style = MaterialTheme.typography.body1,
                        )
                    }
                    innerTextField()
                }
                // This full-width overlay puts the button at the end. The 48dp end padding on the
                // text box above keeps text from running under it.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd,
                ) {
                    // While processing, a click cancels whatever the text is. When idle, it
                    // submits only non-empty text. Example: empty prompt and idle means isEnabled
                    // is false, so the button is disabled.
                    IconButton(
                        onClick = {
                            if (isProcessing) {
                                onCancel()
                            } else if (prompt.isNotEmpty()) {
                                onSubmit()
                            }
                        },
                        enabled = isEnabled,
                    ) {
                        // Example: in the dark theme, with an empty prompt and no request running,
                        // the icon uses disabledColor at alpha 0.4. In the light theme the alpha
                        // stays 1.
                        Icon(
                            imageVector = icon,
                            contentDescription = if (isProcessing) "Cancel" else "Send",
                            modifier = Modifier.alpha(alpha = if (isSystemInDarkTheme()) alpha else 1f),
                            tint = tint,
                        )
                    }
                }
            }
        },
    )
}

/**
 * Slides in from above by its full height whenever a message is present.
 */
@Composable
private fun ErrorSnackbar(
    errorMessage: String?,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = errorMessage != null,
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it },
    ) {
        // The snackbar is only built for a non-null message. Once the message becomes null, the
        // exit animation has nothing left to draw.
        errorMessage?.let { error ->
            Snackbar(
                modifier =
                    modifier
                        .padding(
                            start = 16.dp,
                            end = 16.dp,
                            bottom = 8.dp,
                        ),
                backgroundColor = MaterialTheme.colors.error,
                contentColor = MaterialTheme.colors.onError,
            ) {
                Text(text = error)
            }
        }
    }
}

/**
 * Wraps QuickCommandChips in a fade and slide, adding 12dp below the chips to separate them from
 * the field.
 */
@Composable
private fun QuickPromptChips(
    visible: Boolean,
    promptGroups: List<PromptGroup>,
    onPromptSelected: (PromptItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically(),
        exit = fadeOut() + slideOutVertically(),
    ) {
        QuickCommandChips(
            promptGroups,
            onPromptSelected,
            modifier = modifier.padding(bottom = 12.dp),
        )
    }
}

/**
 * A modal dialog with text only, and no title or buttons, that shows the processing message.
 */
@Composable
private fun LoadingDialog(modifier: Modifier = Modifier) {
    AlertDialog(
        onDismissRequest = {},
        buttons = {},
        modifier = modifier,
        title = null,
        text = {
            Text(stringResource(R.string.ai_processing_message))
        },
    )
}

/**
 * Tablets get 48dp side margins and the action inline; phones get 8dp margins and the action on
 * its own line below the message.
 */
@Composable
private fun NoProviderSnackbar(
    visible: Boolean,
    onAddProvider: () -> Unit,
    modifier: Modifier = Modifier,
    isTablet: Boolean = false,
) {
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + slideInVertically { -it },
        exit = fadeOut() + slideOutVertically { -it },
    ) {
        Box(
            modifier =
                modifier
                    .fillMaxWidth()
                    .padding(
                        start = if (isTablet) 48.dp else 8.dp,
                        top = 0.dp,
                        end = if (isTablet) 48.dp else 8.dp,
                        bottom = 16.dp,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The action forwards to onAddProvider, which AIPromptInputView wires to provider
            // selection.
            Snackbar(
                action = {
                    TextButton(onClick = onAddProvider) {
                        Text(text = stringResource(R.string.ai_add_provider))
                    }
                },
                actionOnNewLine = !isTablet,
            ) {
                Text(text = stringResource(R.string.ai_no_provider_message))
            }
        }
    }
}

/**
 * The empty, idle Cells state shows the chips on phones.
 */
@Composable
private fun AIPromptInputPreview() {
    PreviewScope {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "",
                    isProcessing = false,
                ),
            promptGroups = PromptGroups.getPromptGroups(LocalContext.current, EditorType.Cells),
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Cells,
        )
    }
}

/**
 * The layout still depends on DeviceUtils for the current context. This state only supplies a
 * non-empty prompt, which hides the chips and enables send.
 */
@Composable
private fun AIPromptInputTabletPreview() {
    PreviewScope {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "Write a formula to sum column A",
                    isProcessing = false,
                ),
            promptGroups = PromptGroups.getPromptGroups(LocalContext.current, EditorType.Cells),
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Cells,
        )
    }
}

/**
 * A Docs editor with a running request: the stop icon and the disabled, dimmed field show, but no
 * loading dialog, because that dialog is limited to Cells.
 */
@Composable
private fun AIPromptInputLoadingPreview() {
    PreviewScope {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "Analyze this data",
                    isProcessing = true,
                ),
            promptGroups = PromptGroups.getPromptGroups(LocalContext.current, EditorType.Docs),
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Docs,
        )
    }
}

/**
 * The error text appears only if this state's hasActiveProfile is true; otherwise the no-provider
 * snackbar takes its place.
 */
@Composable
private fun AIPromptInputErrorPreview() {
    PreviewScope {
        AIPromptInputContent(
            uiState =
                AIPromptUiState(
                    currentPrompt = "",
                    isProcessing = false,
                    errorMessage = "Unable to connect to AI service. Please try again.",
                ),
            promptGroups = PromptGroups.getPromptGroups(LocalContext.current, EditorType.Cells),
            onPromptChange = {},
            onPromptSubmit = {},
            onPromptCancel = {},
            onQuickPromptSelect = {},
            editorType = EditorType.Cells,
        )
    }
}

/*
 * Screen for typing and sending a comment. CommentScaffold gets a CommentViewModel and redraws
 * from its uiState flow. Text edits go to onCommentChange, and the send button calls submit.
 * One-off events from viewModel.events either show a snackbar or pass a resource id to onSuccess.
 * CommentField keeps its own TextFieldValue so the cursor and selection survive edits, and passes
 * only the plain text upward.
 */
package app.comment.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.ToolbarIconButton
import app.files.UiEvent
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.viewmodel.CommentViewModel
import app.viewmodel.Success

@Composable
fun CommentScaffold(
    onSuccess: (Int) -> Unit,
    onCancel: () -> Unit,
) {

    val factory = CommentViewModel.Factory

    // Obtained through the factory and scoped to the nearest ViewModelStoreOwner, so the same
    // instance and its state outlive recompositions.
    val viewModel: CommentViewModel =
        viewModel(factory = factory)

    val scaffoldState = rememberScaffoldState()

    val uiState by viewModel.uiState.collectAsState()

    val lifecycleOwner = LocalLifecycleOwner.current
    val focusManager = LocalFocusManager.current

    // One-off events are only collected while the screen is at least started.
    LaunchedEffect(viewModel.events) {
        // Collection is cancelled when the lifecycle drops below STARTED and relaunched when it
        // returns; the effect itself restarts only if the events flow instance changes.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {

            // showSnackbar suspends until the snackbar is dismissed, so later events wait in this
            // collector until then.
            viewModel.events.collect { event ->
                when (event) {
                    is UiEvent.ShowMessage ->
                        scaffoldState.snackbarHostState.showSnackbar(event.message)

                    is Success ->
                        onSuccess(ResourceIds.commentSent)
                }
            }
        }
    }

    AppScaffold(
        scaffoldState = scaffoldState,
        scrollable = false,
        topBar = {

            Column {

                // The send action is enabled only when no request is running and the comment has a
                // non-whitespace character, so this button can't start a second submit while
                // isLoading is true.
                AppTopBar(
                    title = stringResource(ResourceIds.commentTitle),
                    showBackButton = true,
                    actions = {
                        ToolbarIconButton(
                            icon = DrawableIds.send,
                            enabled = !uiState.isLoading && !uiState.comment.isBlank(),
                            onClick = {
                                focusManager.clearFocus()
                                viewModel.submit()
                            }
                        )
                    },
                    onBackClick = onCancel
                )

                // While loading, the progress bar sits directly under the top bar inside the same
                // Column.
                if (uiState.isLoading) {
                    LinearProgressIndicator(Modifier.fillMaxWidth())
                }
            }
        }
    ) {

        // Text is read from uiState and every edit is routed back to the view model.
        CommentField(
            comment = uiState.comment,
            onValueChange = viewModel::onCommentChange
        )
    }

}

@Composable
fun CommentField(
    comment: String,
    onValueChange: (String) -> Unit,
) {

    // remember has no key, so comment is read only on first composition and later changes to the
    // parameter don't reach the field. For comment "hi" the cursor starts at offset 2, after the
    // text.
    var textFieldValue by remember {
        mutableStateOf(
            TextFieldValue(
                text = comment,
                selection = TextRange(comment.length)
            )
        )
    }

    val focusRequester = remember { FocusRequester() }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp, vertical = 8.dp)
    ) {

        val textFieldColors = TextFieldDefaults.outlinedTextFieldColors(
            textColor = MaterialTheme.colors.onSurface,
            disabledTextColor = Color.Transparent,
            backgroundColor = Color.Transparent,
            focusedBorderColor = MaterialTheme.colors.primary,
            unfocusedBorderColor = Color.LightGray,
            disabledBorderColor = Color.LightGray,
            focusedLabelColor = MaterialTheme.colors.primary,
        )

        // Each edit first updates the local value, keeping selection and composition, and then
        // reports only the text upward. singleLine keeps Enter from inserting line breaks.
        OutlinedTextField(
            value = textFieldValue,
            onValueChange = {
                textFieldValue = it
                onValueChange(it.text)
            },
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequester),
            label = { Text(stringResource(ResourceIds.commentLabel)) },
            singleLine = true,
            colors = textFieldColors,
        )

        // Keyed on Unit, it runs once when the field enters composition. Effects run after
        // composition, so the focusRequester modifier is already attached when focus is requested.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
    }
}

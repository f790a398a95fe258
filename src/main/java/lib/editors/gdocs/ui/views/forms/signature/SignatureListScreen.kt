/*
 * Shows a list of saved signature images in a Compose screen where the user can select one, delete
 * one or start adding a new one. The public SignatureListScreen gets a SignatureListViewModel from
 * Koin, observes its Result-wrapped state and forwards its one-off events to the caller's
 * callbacks. It then passes state and view-model methods to a stateless private overload. That
 * overload chooses between an error placeholder, a loading indicator, an empty placeholder and the
 * list itself. Each row reports taps and deletions back up through the same callbacks.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.annotation.StringRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.ui.ActionButton
import app.ui.AppScaffold
import app.ui.ShowDivider
import app.ui.ShowTimedIndicator
import app.ui.TopBar
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.docs.SignatureImage
import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent
import lib.editors.gdocs.mvvm.signature.SignatureListState
import lib.editors.gdocs.mvvm.signature.SignatureListViewModel
import lib.editors.gdocs.ui.views.forms.LoadingDialog
import org.koin.androidx.compose.koinViewModel
import res.R.drawable as Drawables
import theme.getDialogButtonColor
import utils.getOrientation

@Composable
fun SignatureListScreen(
    onBack: () -> Unit,
    onShowMessage: (Int) -> Unit,
    onAddClick: () -> Unit
) {
    // Koin resolves the view model, so the state and the event stream here come from that one
    // instance.
    val viewModel: SignatureListViewModel = koinViewModel()
    // By default collectAsStateWithLifecycle pauses collection when the lifecycle drops below
    // STARTED and recomposes with the latest value when it resumes.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val lifecycleOwner = LocalLifecycleOwner.current

    // One-off events are collected only while the screen is at least started
    LaunchedEffect(Unit) {
        // repeatOnLifecycle cancels the block each time the lifecycle drops below STARTED and
        // restarts it on return, so events sent while stopped are not handled then.
        // LaunchedEffect(Unit) sets this up once per entry into composition.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Only two event types are handled: ShowMessage passes its resource id up, and
            // SavedSuccessfully closes the screen through onBack. Any other event is dropped.
            viewModel.events.collect { event ->
                when (event) {
                    is SignatureEvent.ShowMessage -> onShowMessage(event.msg)
                    is SignatureEvent.SavedSuccessfully -> onBack()
                    else -> {}
                }
            }
        }
    }
    // Method references pass the view model's functions straight through, so the isSelected flag
    // computed in each row reaches selectSignature unchanged.
    SignatureListScreen(
        state = state,
        onBack = onBack,
        onSignatureClick = viewModel::selectSignature,
        onDelete = viewModel::delete,
        onAddClick = onAddClick
    )
}

@Composable
private fun SignatureListScreen(
    state: Result<SignatureListState>,
    onBack: () -> Unit,
    onSignatureClick: (SignatureImage, isSelected: Boolean) -> Unit,
    onDelete: (SignatureImage) -> Unit,
    onAddClick: () -> Unit,
) {
    val context = LocalContext.current
    AppScaffold {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            TopBar(
                title = R.string.forms_signature_title,
                actions = {
                    ActionButton(
                        icon = Drawables.ic_default_add,
                        onClick = onAddClick
                    )
                },
                onBackClick = onBack
            )
            // A failed Result replaces the whole body below the top bar with the error
            // placeholder.
            if (state.isSuccess)
                // A success that holds null falls back to a freshly built SignatureListState.
                SignatureListScreenContent(state.getOrNull() ?: SignatureListState(), onSignatureClick, onDelete)
            else
                TextPlaceholder(R.string.forms_signatures_error_placeholder)
        }
    }
}

@Composable
private fun SignatureListScreenContent(
    state: SignatureListState,
    onSignatureClick: (SignatureImage, isSelected: Boolean) -> Unit,
    onDelete: (SignatureImage) -> Unit,
) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // Loading takes precedence, so neither the list nor the processing dialog is drawn until
        // it ends.
        if (state.isLoading) {
            ShowTimedIndicator()
        } else {
            // The empty placeholder and the list are mutually exclusive. The processing dialog
            // below can appear over either one.
            if (state.signatures.isEmpty())
                TextPlaceholder(R.string.forms_signatures_empty_placeholder)
            else
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(vertical = 8.dp)
                ) {
                    // Every row gets the same selected name and decides on its own whether it is
                    // the selected one.
                    items(state.signatures) { signature ->
                        SignatureItem(
                            signature = signature,
                            selectedName = state.selectedSignatureName.orEmpty(),
                            onSignatureClick = onSignatureClick,
                            onDelete = onDelete
                        )
                    }
                }
            // The dialog is drawn after the list inside the same Box, so it sits on top while
            // processing runs.
            if (state.isProcessing)
                LoadingDialog()
        }
    }
}

@Composable
private fun SignatureItem(
    signature: SignatureImage,
    selectedName: String,
    onSignatureClick: (SignatureImage, isSelected: Boolean) -> Unit,
    onDelete: (SignatureImage) -> Unit,
    modifier: Modifier = Modifier
) {
    // Selection is matched by name only, so any two signatures with equal names are both shown as
    // selected.
    val isSelected = signature.name == selectedName
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the preview all the row width left after the 24dp delete button and
            // the 12dp spacing.
            Surface(
                modifier = Modifier
                    .height(48.dp)
                    .clickable {
                        // This sends the opposite of the current state. Tapping the selected row
                        // sends false, and tapping any other row sends true.
                        onSignatureClick(signature, !isSelected)
                    }
                    .weight(1f),
                border = if (isSelected) BorderStroke(1.dp, MaterialTheme.colors.secondary) else null
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.Transparent)
                ) {
                    // If the bitmap is null, the 48dp surface stays empty but can still be tapped.
                    signature.bitmap?.let { image ->
                        Image(
                            bitmap = image,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
            // The signature is passed straight to onDelete, and this row asks for no confirmation
            // before doing so.
            IconButton(
                onClick = { onDelete(signature) },
                modifier = Modifier.size(24.dp)
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = null
                )
            }
        }
        // Each row ends with its own divider, including the last one.
        ShowDivider(end = 12.dp)
    }
}

@Composable
private fun SignatureListScreenPreview() {
    // The preview uses a default SignatureListState, so which branch it shows depends on that
    // class's defaults.
    PreviewScope {
        SignatureListScreen(
            state = Result.success(SignatureListState()),
            onBack = { },
            onSignatureClick = { _, _ -> },
            onDelete = { },
            onAddClick = { },
        )
    }
}

@Composable
private fun TextPlaceholder(@StringRes id: Int) {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The placeholder text uses the dialog button color from the theme helper, so it matches
        // dialog buttons rather than body text.
        Text(
            text = stringResource(id = id),
            color = MaterialTheme.colors.getDialogButtonColor(),
            style = MaterialTheme.typography.button
        )
    }
}

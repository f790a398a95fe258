/*
 * Builds the image tab of the signature-creation screen and the bottom sheet that picks an image
 * source. The public ImageTab collects the view model's state and listens for save events. When a
 * save targets this tab, it hands the current bitmap to the view model. The private ImageTab only
 * draws that state: the bitmap or an add button, plus a progress dialog while processing is
 * loading. ImageBottomSheetContent switches between a source list and a URL entry screen through
 * its own navigation host, and forwards either the picked gallery Uri or the entered URL to its
 * callbacks.
 */
package lib.editors.gdocs.ui.views.forms.signature

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import lib.editors.gbase.compose.PdfPrimary
import theme.borderColor
import lib.editors.gdocs.R
import lib.editors.gdocs.mvp.models.views.signature.SignatureEvent
import lib.editors.gdocs.mvvm.signature.ProgressState
import lib.editors.gdocs.mvvm.signature.SignatureImageState
import lib.editors.gdocs.mvvm.signature.SignatureImageViewModel
import lib.editors.gdocs.ui.views.forms.UrlScreen
import app.ui.AppBar
import lib.editors.resources.R.drawable as ResDrawable

@Composable
fun ImageBottomSheetContent(
    onLibraryImage: (Uri?) -> Unit,
    onUrlImage: (String) -> Unit,
) {
    // GetContent returns null when the user leaves the picker without choosing, so onLibraryImage
    // must accept a null Uri.
    val getImage = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent(),
        onResult = { uri ->
            onLibraryImage(uri)
        }
    )

    // The controller is remembered, so the sheet's back stack survives recomposition; it is
    // separate from any outer navigation.
    val navController = rememberNavController()

    Column(
        modifier = Modifier
            .animateContentSize()
            .background(MaterialTheme.colors.surface)
            .padding(bottom = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DividerHandle()

        // Routes are the serializable objects of SignatureImageScreen, and the sheet always opens
        // on Main.
        NavHost(
            navController = navController,
            startDestination = SignatureImageScreen.Main
        ) {
            composable<SignatureImageScreen.Main> {
                // The named arguments onLibraryClick and onUrlClick resolve to the private
                // overload, not to this public function.
                ImageBottomSheetContent(
                    onLibraryClick = {
                        getImage.launch("image/*")
                    },
                    onUrlClick = {
                        navController.navigate(SignatureImageScreen.URL)
                    }
                )
            }
            composable<SignatureImageScreen.URL> {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    AppBar(
                        title = R.string.forms_signature_image_url_title,
                        isClose = false,
                        elevation = 0.dp,
                        onBackClick = { navController.popBackStack() },
                    )
                    // The URL goes straight to onUrlImage; this screen does not navigate away or
                    // pop itself.
                    UrlScreen(
                        urlClick = onUrlImage,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }
    }
}

@Composable
fun ImageTab(
    vm: SignatureImageViewModel,
    onAddClick: () -> Unit,
) {
    // Collection pauses while the lifecycle is below STARTED, so state updates are not drawn in
    // the background.
    val state by vm.state.collectAsStateWithLifecycle()

    // The event lambda reads the bitmap through this updated state, so it gets the latest value
    // even if the collector keeps an older lambda.
    val currentBitmap by rememberUpdatedState(state.bitmap)
    EventCollector(vm.events) {
        when (it) {
            is SignatureEvent.SaveClicked -> {
                val tabIndex = it.tabInd
                // Every tab receives SaveClicked with the index of the active tab; only a matching
                // index submits here, so saves on other tabs are ignored.
                if (tabIndex == CreateSignatureScreenTab.Image.index) {
                    // With no bitmap loaded, a save on this tab does nothing.
                    currentBitmap?.let { bitmap -> vm.submitBitmap(bitmap) }
                }
            }
            else -> Unit
        }
    }

    ImageTab(
        state = state,
        onAddClick = onAddClick,
        onCancelProcessingClick = vm::cancelProcessing,
    )
}

@Composable
private fun ImageTab(
    state: SignatureImageState,
    onAddClick: () -> Unit,
    onCancelProcessingClick: () -> Unit,
) {
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .border(1.dp, MaterialTheme.colors.borderColor)
    ) {
        Box(
            modifier = Modifier
                .background(Color.Unspecified),
            contentAlignment = Alignment.Center,
            propagateMinConstraints = false
        ) {
            // The bitmap fills the bordered area; without one, the add button shows instead, so
            // there is never both.
            if (state.bitmap != null) {
                Image(
                    bitmap = state.bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                )
            } else {
                Button(
                    onClick = onAddClick,
                    content = {
                        Text(
                            text = stringResource(R.string.forms_signature_image_add),
                            color = PdfPrimary,
                        )
                    },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = PdfPrimary,
                    ),
                )
            }

            // The smart cast to Loading gives access to isCancelling and progress; in any other
            // processing state, no dialog is drawn.
            if (state.processingState is ProgressState.Loading) {
                val isCancelling = state.processingState.isCancelling

                ProgressDialog(
                    messageId = if (isCancelling) {
                        R.string.forms_signature_cancel_operation
                    } else {
                        R.string.forms_signature_remove_background
                    },
                    progressPercent = state.processingState.progress,
                    cancellable = !isCancelling,
                    onCancel = onCancelProcessingClick,
                )
            }
        }
    }
}


@Composable
private fun ImageBottomSheetContent(
    onLibraryClick: () -> Unit,
    onUrlClick: (String) -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        SignatureImageOption(
            title = R.string.forms_signature_image_library,
            icon = ResDrawable.gd_ic_add_pager_image,
            onClick = onLibraryClick,
        )

        SignatureImageOption(
            title = R.string.forms_signature_image_url,
            icon = ResDrawable.gd_ic_insert_link,
            onClick = { onUrlClick("") },
        )
    }
}

/** Routes of the image tab's inner navigation. */
@kotlinx.serialization.Serializable
private sealed interface SignatureImageScreen {
    /**
     * Type-safe navigation routes must be serializable, so each object carries the annotation.
     */
    @kotlinx.serialization.Serializable
    data object Main : SignatureImageScreen

    @kotlinx.serialization.Serializable
    data object URL : SignatureImageScreen
}

/** One source row of the image sheet: icon and title. */
@Composable
private fun SignatureImageOption(@androidx.annotation.StringRes title: Int, @androidx.annotation.DrawableRes icon: Int, onClick: () -> Unit) =
    app.ui.TitledItem(title = title, icon = icon, showArrow = false, onClick = onClick)

/** Progress of a long image operation (progressPercent holds the 0..1 fraction the remover reports); cancel shows only while cancellable. */
@Composable
private fun ProgressDialog(@androidx.annotation.StringRes messageId: Int, progressPercent: Float, cancellable: Boolean, onCancel: () -> Unit) =
    androidx.compose.material.AlertDialog(
        onDismissRequest = { if (cancellable) onCancel() },
        text = {
            Column {
                Text(stringResource(messageId))
                // The Material indicator clamps the progress to 0..1, so an out-of-range value
                // shows as an empty or full bar.
                androidx.compose.material.LinearProgressIndicator(progress = progressPercent, modifier = Modifier.padding(top = 16.dp))
            }
        },
        confirmButton = {
            if (cancellable) androidx.compose.material.TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
        }
    )

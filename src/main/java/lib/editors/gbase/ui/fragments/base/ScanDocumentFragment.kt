package lib.editors.gbase.ui.fragments.base

import android.Manifest
import android.app.Activity
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvvm.RecognizerState
import lib.editors.gbase.mvvm.ScanDocumentViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.titledItem
import app.ui.titledItemDefaults
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.util.ImageCapture
import app.util.FragmentTransactions.performTransaction
import app.util.withArguments

/**
 * Fragment for scanning documents using camera or gallery.
 *
 * This fragment provides two options for document scanning:
 * 1. Take a photo using the camera
 * 2. Select an image from the gallery
 *
 * Once an image is selected, it is processed through OCR to extract text.
 * The fragment requests the camera permission when needed and processes the image
 * through the ViewModel for text recognition.
 *
 * @constructor Creates a new instance of [ScanDocumentFragment] with a title
 */
class ScanDocumentFragment(title: Int?) : BaseComposeSettingsFragment(title) {

    companion object {
        /**
         * Tag used for the fragment transaction
         */
        private val TAG: String = ScanDocumentFragment::class.java.simpleName

        /**
         * Creates a new instance of ScanDocumentFragment
         *
         * @param showToolbar Whether to show the toolbar title (true) or not (false)
         * @return A new ScanDocumentFragment instance
         */
        fun newInstance(showToolbar: Boolean): ScanDocumentFragment {
            // A null title means the fragment is built without a toolbar title.
            return ScanDocumentFragment(
                if (showToolbar) R.string.scan_document_title else null
            )
        }

        /**
         * Shows this fragment with proper transaction handling
         *
         * @param fragmentManager The FragmentManager to use for the transaction, must not be null
         * @param showToolbar Whether to show the toolbar title in the fragment
         */
        fun show(fragmentManager: FragmentManager?, showToolbar: Boolean = true) {
            // checkNotNull throws IllegalStateException when fragmentManager is null. The
            // key_fullscreen argument is passed together with the new instance.
            performTransaction(
                checkNotNull(fragmentManager),
                newInstance(showToolbar).withArguments(
                    "key_fullscreen" to true
                ),
                R.id.fragmentContainer,
                TAG,
                true
            )
        }
    }

    /**
     * Renders the Compose UI for this fragment
     *
     * This method:
     * - Observes state from the ScanDocumentViewModel
     * - Sets up handlers for gallery selection and camera capture
     * - Displays loading indicator during text recognition
     * - Shows error messages when needed
     * - Renders UI options for camera and gallery input
     */
    @Composable
    override fun ComposeContent() {
        val context = LocalContext.current
        // Image helper resolved from Koin
        val imagePickerUtils: ImageCapture = koinInject()
        val model = koinViewModel<ScanDocumentViewModel>()

        // Plain remember keeps these values across recompositions but not across configuration
        // changes.
        var showError: Boolean by remember { mutableStateOf(false) }
        var errorMessage: String by remember { mutableStateOf("") }
        val recognizerState by model.state.collectAsState()

        // Launcher for selecting image from gallery
        val getContent = rememberLauncherForActivityResult(
            ActivityResultContracts.GetContent()
        ) { uri: Uri? ->
            uri?.let { selectedUri ->
                val bmp = imagePickerUtils.decodeBitmapFromUri(selectedUri)
                // This decode failure sets showError directly, without going through the ViewModel
                // state. It is cleared only when the state later reaches the else branch.
                if (bmp != null) {
                    model.recognizeTextFromImage(bmp)
                } else {
                    errorMessage = context.getString(R.string.take_photo_error)
                    showError = true
                }
            }
        }

        // Launcher for capturing image from camera
        val takePhoto = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Получаем фото из ImageCapture
                val bmp = imagePickerUtils.loadCapturedBitmap()
                // A null bitmap from the camera is silently ignored, while the gallery path shows
                // take_photo_error for the same case.
                if (bmp != null) {
                    model.recognizeTextFromImage(bmp)
                }
            }
        }

        // Launcher for camera permission
        val checkPhotoPermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            if (isGranted) {
                // The capture intent starts only after permission is granted. A denial does
                // nothing and shows no message.
                takePhoto.launch(imagePickerUtils.createCaptureIntent())
            }
        }

        // Handle state changes from ViewModel
        LaunchedEffect(recognizerState) {
            // This effect is keyed on the state value, so it reruns only when the state changes.
            // An equal state emitted again does not dismiss the fragment or show the error a
            // second time.
            when (val state = recognizerState) {
                is RecognizerState.Recognized -> {
                    // Dismiss on success
                    dismiss()
                }

                is RecognizerState.Error -> {
                    // The message is a string resource id resolved through the fragment. showError
                    // goes back to false only in the else branch below, so the Snackbar stays
                    // until the state moves to something other than Recognized or Error.
                    errorMessage = getString(state.message)
                    showError = true
                }

                else -> showError = false
            }
        }

        // Main UI layout
        Box(modifier = Modifier.fillMaxSize()) {
            AppScaffold {
                NestedColumn {
                    titledItemDefaults(
                        titleRes = R.string.take_photo,
                        iconId = res().getIcon("ic_add_photo"),
                        divider = false,
                        onClick = {
                            checkPhotoPermission.launch(Manifest.permission.CAMERA)
                        }
                    )

                    titledItemDefaults(
                        titleRes = R.string.take_gallery_image,
                        iconId = res().getIcon("ic_image"),
                        divider = false,
                        onClick = { getContent.launch("image/*") }
                    )
                }
            }

            // Show loading indicator when processing image
            if (recognizerState is RecognizerState.Recognizing) {
                // The spinner is drawn over the option list inside the same Box. It shows only
                // while the state is Recognizing.
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center).padding(16.dp)
                )
            }

            // Show error message if there is one
            if (showError) {
                // The Snackbar is drawn directly, not through a host, so nothing times it out. It
                // stays visible while showError is true.
                Snackbar(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(16.dp),
                    action = {
                        Text(
                            text = stringResource(android.R.string.ok),
                            modifier = Modifier
                                .padding(8.dp)
                                .clickable(enabled = true) { model.clearResults() },
                            style = MaterialTheme.typography.button
                        )
                    },
                    shape = MaterialTheme.shapes.medium
                ) {
                    Text(text = errorMessage)
                }
            }
        }
    }
}

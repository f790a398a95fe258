/*
 * Lets the user pick an image from the gallery, a web link, the camera or a file chooser, and
 * passes the chosen Uri to the injected view model for insertion. Activity-result launchers,
 * registered as fields, hand each result to upload. The camera path first requests the CAMERA
 * permission, then creates a temp file and keeps its Uri and File so the result callback can find
 * them. On Android Q and later, the photo is redrawn upright from its EXIF orientation before
 * upload. ComposeContent follows imageState to show a waiting dialog or an error, or to close on
 * success.
 */
package lib.editors.gbase.ui.fragments.common.fragments.add.image

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore

import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.TakePicture
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope

import java.io.File
import java.io.FileOutputStream

import app.ui.NestedColumn
import app.ui.AppArrowItem

import kotlinx.coroutines.launch

import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvvm.EditorsImageViewModel
import lib.editors.gbase.mvvm.ImageState
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment

import org.koin.android.ext.android.inject

import app.util.NetworkUtils
import app.util.SinglePermissionRequester
import app.util.performTransaction
import app.util.withArguments

open class AddImageFragment(
    @StringRes title: Int?
) : BaseComposeSettingsFragment(title) {

    companion object {
        /**
         * Used as the transaction tag when show pushes this screen.
         */
        val TAG: String = AddImageFragment::class.java.simpleName

        const val IMG_POSTFIX = ".jpg"
        const val IMG_PREFIX = "IMG_"

        /**
         * A title is passed only when the toolbar is shown; otherwise the base fragment gets null.
         */
        fun newInstance(showToolbar: Boolean = false): AddImageFragment {
            return AddImageFragment(
                title = if (showToolbar) R.string.settings_add_image_title else null
            )
        }

        /**
         * A null manager does nothing; otherwise a full-screen instance with a toolbar is placed
         * into R.id.fragmentContainer.
         */
        fun show(manager: FragmentManager?) {
            manager?.let {
                val fragment = newInstance(true)
                    .withArguments("key_fullscreen" to true)
                it.performTransaction(fragment, R.id.fragmentContainer, TAG, true)
            }
        }
    }

    /**
     * Resolved lazily through Koin on first access.
     */
    protected val viewModel: EditorsImageViewModel by inject()

    /**
     * Content Uri of the pending camera photo, set before the camera launches and read by the
     * takePicture callback.
     */
    private var uri: Uri? = null
    /**
     * Backing file of that photo, read by rotatePhoto.
     */
    private var photo: File? = null

    /**
     * получение изображения из файловой системы
     */
    private val getImageFromFileChooser = registerForActivityResult(GetContent()) { uri -> upload(uri) }

    /**
     * получение изображения из галереи
     */
    private val getImageFromGallery =
        registerForActivityResult(StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // A missing data Uri becomes null, which upload ignores.
                upload(activityResult.data?.data)
            }
        }

    /**
     * получение изображения из камеры
     */
    private val takePicture = registerForActivityResult(TakePicture()) { success ->
        if (success) {
            // Rotation runs only on Q and later; on older versions the file is uploaded as the
            // camera wrote it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) rotatePhoto()
            upload(uri)
        }
    }

    private fun onImageCameraClick() {
        SinglePermissionRequester(requireActivity().activityResultRegistry, { successful ->
            if (successful) {
                // The name is IMG_ plus a generated part plus .jpg, inside the app's external
                // Pictures directory.
                val file =
                    File.createTempFile(IMG_PREFIX, IMG_POSTFIX, requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                // The authority is the package name plus ".asc.provider", so a provider with that
                // authority must be declared for this call to succeed.
                val photoUri = FileProvider.getUriForFile(requireContext(), "${context?.packageName}.asc.provider", file)
                uri = photoUri
                takePicture.launch(photoUri)
                photo = file
            }
        }, Manifest.permission.CAMERA).launch()
    }

    /**
     * Open so subclasses can send the Uri elsewhere; a null Uri from a cancelled pick is dropped.
     */
    protected open fun upload(uri: Uri?) {
        uri?.let {
            viewModel.uploadWithUri(it, Events.KTEventTypeInsertImage.value)
        }
    }

    private fun onImageGalleryClick() {
        // ACTION_PICK on the external image collection limits the picker to stored images.
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        getImageFromGallery.launch(intent)
    }

    private fun onImageInsertClick() {
        getImageFromFileChooser.launch("image/*")
    }

    /**
     * Inside a dialog, the link screen is pushed onto the dialog's child manager so it stays
     * within that dialog; inside a pager, onto the manager holding the pager.
     */
    private fun onImageUrlClick() {
        ((parentFragment as? DialogFragment)?.childFragmentManager ?: parentFragment?.parentFragmentManager ?: parentFragmentManager)
            .let { manager ->
                AddImageFromLinkFragment.show(manager)
            }
    }

    private fun rotatePhoto() {
        // With no captured file there is nothing to rotate.
        val photo = this.photo ?: return

        val exif = ExifInterface(photo)
        val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)

        // For example, ORIENTATION_ROTATE_90 turns the bitmap 90 degrees. Any other value uses 0
        // degrees, so the file is still re-encoded as JPEG at quality 100 and written over the
        // original.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap(BitmapFactory.decodeFile(photo.path), 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap(BitmapFactory.decodeFile(photo.path), 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap(BitmapFactory.decodeFile(photo.path), 270f)
            else -> rotatedBitmap(BitmapFactory.decodeFile(photo.path), 0f)
        }.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(photo))
    }

    private fun rotatedBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // The matrix is applied over the full source, so a 90 or 270 degree turn swaps the sides,
        // for example 4000x3000 becomes 3000x4000; filtering smooths the resampled pixels.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    @Composable
    override fun ComposeContent() {
        LaunchedEffect(Unit) {
            // The collector runs in lifecycleScope, not in the effect's own scope, so it keeps
            // running after this content leaves composition.
            lifecycleScope.launch {
                viewModel.imageState.collect { state ->
                    when (state) {
                        ImageState.Error -> {
                            hideDialog()
                            showSnackBar(getString(R.string.settings_error_load_image))
                        }
                        ImageState.Loading -> {
                            showWaitingDialog(getString(R.string.settings_loading_image))
                        }
                        is ImageState.Success -> {
                            hideDialog()
                            // On success the loading dialog is closed first, then this screen.
                            dismiss()
                        }
                        // A null state means no upload has started, so nothing is shown.
                        null -> Unit
                    }
                }
            }
        }

        NestedColumn(Modifier.background(MaterialTheme.colors.background)) {
            AppArrowItem(title = R.string.settings_add_image_library, icon = res().getIcon("ic_image"), arrowVisible = false, onClick = ::onImageGalleryClick)
            // Network state is read when this content is composed, so the link option appears only
            // if the device is online at that moment.
            if (NetworkUtils.isNetworkConnected(LocalContext.current)) {
                AppArrowItem(title = R.string.settings_add_image_link, icon = res().getIcon("ic_insert_link"), onClick = ::onImageUrlClick)
            }
            AppArrowItem(title = R.string.shape_fill_image_photo_title, icon = res().getIcon("ic_add_photo"), arrowVisible = false, onClick = ::onImageCameraClick)
            AppArrowItem(title = R.string.shape_fill_image_insert_title, icon = res().getIcon("ic_shape_image_insert"), arrowVisible = false, dividerVisible = false, onClick = ::onImageInsertClick)
        }
    }

}

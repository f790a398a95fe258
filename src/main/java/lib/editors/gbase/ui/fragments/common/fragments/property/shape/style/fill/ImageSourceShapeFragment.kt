/*
 * Offers four ways to supply a picture for the selected shape or image (gallery pick, a URL
 * screen, a camera shot and a content chooser), plus a button that clears a picture fill. Every
 * picker path ends in viewModel.uploadWithUri, with an event type chosen by isImage(). The view
 * model's imageState flow then drives a waiting dialog, an error snackbar, or a return to the
 * previous screen on success. The camera path writes a temporary JPEG exposed through a
 * FileProvider and keeps its File and Uri in fields, so the result callback can fix the photo's
 * orientation and upload it. A shape subscription shows the remove button only while the current
 * fill holds a blip.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

import java.io.File
import java.io.FileOutputStream

import lib.editors.base.data.Color
import lib.editors.base.data.Fill
import lib.editors.base.data.FillSolid
import lib.editors.base.data.FillType
import lib.editors.base.data.Shape
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeImageSourceFragmentBinding
import lib.editors.gbase.mvvm.EditorsImageViewModel
import lib.editors.gbase.mvvm.ImageState
import lib.editors.gbase.ui.binders.editor.ImageArrowItemBinder
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseSettingsFragment
import lib.toolkit.base.managers.utils.PermissionUtils

import org.koin.android.ext.android.inject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject

class ImageSourceShapeFragment :
    BasePropertyFragment<ShapeImageSourceFragmentBinding>(R.layout.shape_image_source_fragment, R.string.popup_settings_edit, ShapeImageSourceFragmentBinding::bind) {

    companion object {
        val TAG: String = ImageSourceShapeFragment::class.java.simpleName

        fun newInstance(): ImageSourceShapeFragment =
            ImageSourceShapeFragment()

        /**
         * Request code handed to PermissionUtils and matched again in onRequestPermissionsResult.
         */
        const val REQUEST_CAMERA: Int = 3
        const val IMG_PREFIX: String = "IMG_"
        const val IMG_POSTFIX: String = ".jpg"
    }

    /**
     * Set together with uri at each capture launch and read later by the TakePicture callback,
     * which arrives after launch returns.
     */
    private var photo: File? = null
    private var uri: Uri? = null

    private val viewModel: EditorsImageViewModel by inject()
    private val shapeSubject: ShapeSubject by inject()
    private val stackSubject: StackSubject by inject()

    /** An image, rather than a shape, is selected: its picture is replaced instead of a shape fill. */
    private fun isImage(): Boolean = stackSubject.isImage(editor.editorType)

    /**
     * GetContent receives a MIME filter; a cancelled pick yields a null Uri and nothing is
     * uploaded.
     */
    private val getImageFromFileChooser: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
            uri?.let { viewModel.uploadWithUri(it, (if (isImage()) Events.KTEventTypeImage else Events.KTEventTypeShape).value) }
        }

    /**
     * Only a RESULT_OK reply that carries a data Uri is uploaded; a cancel or an empty intent is
     * ignored.
     */
    private val getImageFromGallery: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == android.app.Activity.RESULT_OK) {
                result.data?.data?.let { uri ->
                    viewModel.uploadWithUri(uri, (if (isImage()) Events.KTEventTypeImage else Events.KTEventTypeShape).value)
                }
            }
        }

    private val takePicture: ActivityResultLauncher<Uri> =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { isSuccess: Boolean ->
            if (isSuccess) {
                // The photo file is rewritten upright only on API 29 and later; on older versions
                // it is uploaded as the camera saved it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    rotatePhoto()
                }
                uri?.let { viewModel.uploadWithUri(it, (if (isImage()) Events.KTEventTypeImage else Events.KTEventTypeShape).value) }
            }
        }

    /**
     * Reached when the camera permission had to be asked for. On a grant it repeats the capture
     * steps of onImageCameraClick; empty grantResults, as from a cancelled request, or a denial,
     * starts nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CAMERA ->
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    val photo = File.createTempFile(
                        IMG_PREFIX,
                        IMG_POSTFIX,
                        requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    )
                    val uri =
                        FileProvider.getUriForFile(requireContext(), context?.packageName + ".asc.provider", photo)
                    this.uri = uri
                    takePicture.launch(uri)
                    this.photo = photo
                }
        }
    }

    override fun onBackPressed(): Boolean = false

    override fun initViews() {
        // With no child binding nothing is wired and subscribe is not called.
        childBinding?.run {
            ImageArrowItemBinder(imageGalleryItem.root).apply {
                setImage(R.drawable.ic_shape_image_gallery)
                setTitle(getString(R.string.shape_fill_image_gallery_title))
                isArrowVisible(false)
                setOnClickListener { onImageGalleryClick() }
            }
            ImageArrowItemBinder(imageURLItem.root).apply {
                setImage(R.drawable.ic_shape_image_url)
                setTitle(getString(R.string.shape_fill_image_url_title))
                isArrowVisible(false)
                setOnClickListener { onImageUrlClick() }
            }
            ImageArrowItemBinder(imageCameraItem.root).apply {
                setImage(R.drawable.ic_shape_image_camera)
                setTitle(getString(R.string.shape_fill_image_photo_title))
                isArrowVisible(false)
                setOnClickListener { onImageCameraClick() }
            }
            ImageArrowItemBinder(imageInsertItem.root).apply {
                setImage(R.drawable.ic_shape_image_insert)
                setTitle(getString(R.string.shape_fill_image_insert_title))
                isArrowVisible(false)
                setOnClickListener { onImageInsertClick() }
            }
            removeButton.setOnClickListener { onImageRemoveClick() }

            subscribe()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes the listener registered under the same TAG in subscribe, so shape updates stop
        // once the view is gone.
        shapeSubject.unsubscribe(TAG)
    }

    private fun onImageGalleryClick() {
        getImageFromGallery.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    private fun onImageCameraClick() {
        // A true result starts capture at once; otherwise the REQUEST_CAMERA code routes a later
        // grant to onRequestPermissionsResult.
        if (PermissionUtils.requestCameraPermission(this, REQUEST_CAMERA)) {
            val photo = File.createTempFile(
                IMG_PREFIX, IMG_POSTFIX, requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            val uri = FileProvider.getUriForFile(requireContext(), context?.packageName + ".asc.provider", photo)
            this.uri = uri
            takePicture.launch(uri)
            this.photo = photo
        }
    }

    private fun onImageInsertClick() = getImageFromFileChooser.launch("image/*")

    private fun onImageUrlClick() = showFragment(ImageUrlShapeFragment.newInstance())

    private fun onImageRemoveClick() {
        // Builds a fill with fillBlip set to null and a solid color, which drops the picture. It
        // is sent as a shape event even when an image is selected, and the screen then closes.
        val shape = Shape().apply {
            fill = Fill().apply {
                type = 3
                fillBlip = null
                fillSolid = FillSolid().apply {
                    color = Color(FillType.SOLID.type, 0, 0, false, 0, 0, 0, -1, null)
                }
            }
        }
        setShape(shape)
        backStack()
    }

    private fun subscribe() {
        // The remove button is visible only while the incoming shape's fill has a non-null
        // fillBlip.
        shapeSubject.subscribe({ shape -> updateView(shape.fill?.fillBlip != null) }, TAG)

        // Collection runs in the view lifecycle scope, so it is cancelled with the view and cannot
        // touch a destroyed binding.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.imageState.collect { state ->
                when (state) {
                    // A null state means no upload has been reported yet, so the screen is left
                    // unchanged.
                    null -> Unit
                    is ImageState.Error -> {
                        hideDialog()
                        showSnackBar(getString(R.string.settings_error_load_image))

                    }
                    is ImageState.Loading -> showWaitingDialog(getString(R.string.settings_loading_image))

                    is ImageState.Success -> {
                        hideDialog()
                        // A finished upload closes the dialog and pops this screen, so the user
                        // returns to the previous settings page.
                        backStack()
                    }
                }
            }
        }
    }

    private fun setShape(shape: Shape) {
        editor.sendEvent(InternalEvent.ObjectEvent(Events.KTEventTypeShape.value, shape))
    }

    private fun updateView(isVisible: Boolean) {
        childBinding?.removeButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // Rewrites the taken photo upright according to its EXIF orientation.
    private fun rotatePhoto() {
        this.photo?.let { photo ->
            val orientation = ExifInterface(photo).getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_UNDEFINED
            )

            // Only the three pure rotations are handled. Undefined, normal and mirrored
            // orientations map to 0, and the file is still decoded and re-encoded.
            val angle = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }

            // For example, a 4000x3000 photo tagged ROTATE_90 becomes a 3000x4000 bitmap.
            val bitmap = rotatedBitmap(BitmapFactory.decodeFile(photo.path), angle)

            // Overwrites the same file that uri points to at JPEG quality 100. Bitmap.compress
            // writes pixels without the old EXIF orientation, so viewers do not rotate the photo a
            // second time.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, FileOutputStream(photo))
        }
    }

    private fun rotatedBitmap(source: Bitmap, angle: Float): Bitmap {
        val rotationMatrix = Matrix().apply { postRotate(angle) }
        // Filtering is on for smooth resampling; at 90 or 270 degrees the returned bitmap has
        // width and height swapped.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, rotationMatrix, true)
    }
}

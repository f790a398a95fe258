/*
 * Downloads an image from the typed address with ImageUtils, hands the bytes to the shared image
 * view model and closes. A waiting dialog covers the download and is hidden on both the success
 * and the failure callback. A failure leaves this screen open with a snackbar, so the address can
 * be corrected and tried again.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.shape.style.fill

import androidx.lifecycle.lifecycleScope
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.databinding.ShapeImageUrlFragmentBinding
import lib.editors.gbase.managers.utils.ImageUtils
import lib.editors.gbase.mvvm.EditorsImageViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BasePropertyFragment
import org.koin.android.ext.android.inject

/**
 * Fills the selected shape with the picture at a typed URL. The upload result is shown by the
 * picture-source screen below, which collects the same view model.
 */
class ImageUrlShapeFragment : BasePropertyFragment<ShapeImageUrlFragmentBinding>(
    R.layout.shape_image_url_fragment,
    R.string.shape_fill_image_url_title,
    ShapeImageUrlFragmentBinding::bind
) {

    private val viewModel: EditorsImageViewModel by inject()

    override fun initViews() {
        childBinding?.setImageButton?.setOnClickListener {
            val url = childBinding?.imageSetUrlItem?.text?.toString().orEmpty()
            // Blank input is ignored without a dialog or a request.
            if (url.isBlank()) return@setOnClickListener
            showWaitingDialog(getString(R.string.settings_loading_image))
            ImageUtils.loadImage(
                requireContext(), lifecycleScope, url,
                { bytes ->
                    hideDialog()
                    // The bytes go out under the shape event type, and the screen closes without
                    // waiting for the upload to finish.
                    viewModel.uploadImage(bytes, Events.KTEventTypeShape.value)
                    backStack()
                },
                {
                    hideDialog()
                    showSnackBar(R.string.settings_error_load_image)
                }
            )
        }
    }

    companion object {
        fun newInstance(): ImageUrlShapeFragment = ImageUrlShapeFragment()
    }
}

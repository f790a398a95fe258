/*
 * Replaces the current image with one downloaded from a URL the user types. The Compose screen
 * passes the URL to ImageUtils.loadImage, which runs in the fragment's lifecycle scope and calls
 * back with either the image bytes or an error. On success the bytes go out as an image-property
 * update, and the fragment closes. A malformed URL shows a dialog, and other failures show a
 * snackbar.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.image

import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import java.net.MalformedURLException
import lib.editors.base.data.InsertImage
import lib.editors.gbase.R
import lib.editors.gbase.managers.utils.ImageUtils
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.views.compose.image.AddImageFromLinkScreen
import lib.toolkit.base.managers.utils.UiUtils

class ReplaceImageFromLinkFragment : BaseComposePropertyFragment(R.string.settings_link_settings) {

    @Composable
    override fun ComposeContent() {
        AddImageFromLinkScreen(
            onLoadingClick = { url ->
                showWaitingDialog(getString(R.string.settings_loading_image))

                ImageUtils.loadImage(
                    requireContext(), lifecycleScope, url,
                    { bytes ->
                        hideDialog()
                        eventComponent.setImageProperty {
                            val image = InsertImage()
                            image.binaryData = bytes
                            insertImage = image
                        }
                        // Sent as its own update, after the update that carries the new image
                        // bytes.
                        eventComponent.setImageProperty { setOriginalSize = true }
                        dismiss()
                    },
                    { e ->
                        if (e is MalformedURLException) {
                            // Neither error branch calls dismiss, so the screen stays open for the
                            // user to fix the URL.
                            showQuestionDialog(
                                getString(R.string.docs_intent_title),
                                "TAG_CANCEL_DIALOG",
                                getString(lib.toolkit.base.R.string.common_ok), null,
                                getString(R.string.settings_add_url_error)
                            )
                        } else {
                            // Any other load failure ends up here, reported only by a snackbar.
                            hideDialog()
                            UiUtils.getSnackBar(requireView())
                                .setText(R.string.settings_error_load_image)
                                .show()
                        }
                    }
                )
            }
        )
    }

    companion object {

        fun newInstance(): ReplaceImageFromLinkFragment = ReplaceImageFromLinkFragment()
    }

}

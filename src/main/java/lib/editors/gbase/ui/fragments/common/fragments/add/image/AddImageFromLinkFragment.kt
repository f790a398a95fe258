/*
 * Lets the user type an image URL, downloads that image and passes its data to
 * EditorsImageViewModel for upload. A tap in MainScreen calls onClick, which starts
 * ImageUtils.loadImage. On success it calls viewModel.uploadImage, and on failure it shows a
 * dialog or a snackbar. The view model's imageState, collected from onViewCreated, then shows or
 * hides the waiting dialog, reports upload errors, and dismisses the fragment once the upload
 * succeeds.
 */
package lib.editors.gbase.ui.fragments.common.fragments.add.image

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import commondialog.CommonDialogFragment.DialogButton
import app.util.performTransaction
import app.util.snackBar
import app.util.withArguments
import kotlinx.coroutines.launch
import lib.editors.base.data.constants.Events
import lib.editors.gbase.R
import lib.editors.gbase.managers.utils.ImageUtils
import lib.editors.gbase.mvvm.EditorsImageViewModel
import lib.editors.gbase.mvvm.ImageState
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import org.koin.android.ext.android.inject
import java.net.MalformedURLException

class AddImageFromLinkFragment : BaseComposeSettingsFragment(R.string.settings_link_settings) {

    companion object {

        val TAG: String = AddImageFromLinkFragment::class.java.simpleName

        fun newInstance() = AddImageFromLinkFragment()

        /**
         * Does nothing when fragmentManager is null; otherwise it places a new instance, flagged
         * fullscreen, in fragmentContainer under TAG.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager?.performTransaction(
                newInstance().withArguments("key_fullscreen" to true),
                containerId = R.id.fragmentContainer,
                tag = TAG
            )
        }
    }

    private val viewModel: EditorsImageViewModel by inject()

    private val stackSubject by inject<StackSubject>()

    /**
     * Read each time it is used, so the editor type is checked when the download finishes rather
     * than when the fragment is created.
     */
    private val isImage: Boolean
        get() = stackSubject.isImage(editor.editorType)

    private fun onClick(url: String) {
        // The waiting dialog stays up through download and upload; the error branches or the
        // imageState handler close it.
        showWaitingDialog(getString(R.string.settings_loading_image))
        ImageUtils.loadImage(requireContext(), lifecycleScope,
            url,
            onLoaded = { data ->
                val action = if (isImage) {
                    Events.KTEventTypeImage.value
                } else Events.KTEventTypeInsertImage.value
                viewModel.uploadImage(data, action)

            },
            onError = {
                if (it is MalformedURLException) {
                    // A malformed URL gets a dialog with only an accept button, since cancelTitle
                    // is null; onAcceptClick then closes it.
                    showQuestionDialog(
                        title = getString(R.string.docs_intent_title),
                        tag = "TAG_CANCEL_DIALOG",
                        acceptTitle = getString(R.string.ok),
                        cancelTitle = null,
                        description = getString(R.string.settings_add_url_error)
                    )
                } else {
                    // Any other load failure closes the waiting dialog and reports the error in a
                    // snackbar instead of a dialog.
                    hideDialog()
                    requireView().snackBar()
                        .setText(R.string.settings_error_load_image)
                        .show()
                }
            })
    }

    @Composable
    override fun ComposeContent() {
        MainScreen {
            onClick(it)
        }
    }

    /**
     * Closes the current dialog whatever button, value or tag is passed.
     */
    fun onAcceptClick(dialogs: DialogButton?, value: String?, tag: String?) {
        hideDialog()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The collector runs in lifecycleScope, so it is cancelled when the fragment's lifecycle
        // is destroyed.
        lifecycleScope.launch {
            viewModel.imageState.collect { currentState ->
                when (currentState) {
                    // A null state means no upload has been reported yet, so nothing changes.
                    null -> Unit
                    ImageState.Error -> {
                        hideDialog()
                        showSnackBar(getString(R.string.settings_error_load_image))
                    }

                    ImageState.Loading -> {
                        showWaitingDialog(getString(R.string.settings_loading_image))
                    }

                    is ImageState.Success -> {
                        hideDialog()
                        // After a successful upload the fragment closes itself, so the user goes
                        // back to the editor.
                        dismiss()
                    }
                }
            }
        }
    }
}

/*
 * Shows a dialog where the user picks an existing signature or creates one, built with Compose and
 * themed to match the host editor. The host activity must implement IEditorsActivity: onCreateView
 * casts the context to it and stores it, and composition reads it later to pick a theme. A view
 * model's hasSignatures flow drives the UI: null shows a spinner, true starts navigation at the
 * list, and false starts at the creation screen. Every call to dismiss posts an empty fragment
 * result, which the companion's show passes to the caller's callback.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.AppBar
import app.ui.ScaffoldWithContent
import app.util.getSnackBar
import app.util.isLandscape
import app.util.isTablet
import kotlinx.serialization.Serializable
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IEditorsActivity
import lib.editors.gdocs.mvvm.signature.SignatureRootViewModel
import lib.editors.gdocs.ui.views.forms.signature.CreateSignatureScreen
import lib.editors.gdocs.ui.views.forms.signature.SignatureListScreen
import lib.editors.resources.R
import org.koin.androidx.compose.koinViewModel

class DocsSignatureFragment : DialogFragment() {

    /**
     * Assigned in onCreateView; ActivityTheme reads it during composition, which starts after that
     * in onViewCreated.
     */
    private lateinit var editor: IEditorsActivity

    @Composable
    private fun ActivityTheme(
        content: @Composable () -> Unit
    ) {
        when (editor.editorType) {
            EditorType.Docs -> DocsTheme { content() }

            EditorType.Cells -> CellsTheme { content() }

            EditorType.Slides -> SlidesTheme { content() }

            EditorType.Pdf -> PdfTheme { content() }
        }
    }

    /**
     * These serializable objects are the type-safe routes used by composable<T> and
     * navController.navigate.
     */
    sealed interface Screens {
        @Serializable
        data object SignatureList : Screens

        @Serializable
        data object CreateSignature : Screens
    }

    @Composable
    private fun LoadingScreen(onBack: () -> Unit) {
        // Shown only while hasSignatures is still null; back from here closes the whole dialog.
        ScaffoldWithContent(
            topBar = {
                AppBar(
                    title = lib.editors.gdocs.R.string.forms_signature_title,
                    onBackClick = { onBack() }
                )
            }
        ) {
            CircularProgressIndicator()
        }
    }

    private fun setDialogSize() {
        val width = resources.getDimension(lib.editors.gdocs.R.dimen.dialog_width)

        // getDimension returns pixels. In landscape with a 1200 px tall display the height is 1000
        // px; in portrait with a 400 px width it is 520 px.
        val height = if (requireContext().isLandscape()) {
            resources.displayMetrics.heightPixels / 1.2
        } else {
            width * 1.3
        }

        // If there is no dialog or no window yet, the resize is skipped.
        dialog?.window?.apply {
            setLayout(width.toInt(), height.toInt())
            setBackgroundDrawableResource(R.drawable.bg_tablet_dialog)
            setDimAmount(0.5f)
        }
    }

    @Composable
    fun Content() {
        val navController = rememberNavController()

        val vm = koinViewModel<SignatureRootViewModel>()
        // A nullable Boolean where null means the answer is not known yet.
        val hasSignatures by vm.hasSignatures.collectAsStateWithLifecycle()

        ActivityTheme {
            when (hasSignatures) {
                null -> {
                    LoadingScreen { dismiss() }
                }

                else -> {
                    // Chooses where navigation starts, for example false sends a user with no
                    // signatures straight to creation.
                    val startDestination =
                        if (hasSignatures == true) Screens.SignatureList else Screens.CreateSignature

                    NavHost(navController, startDestination = startDestination) {
                        composable<Screens.SignatureList> {
                            SignatureListScreen(
                                onBack = { dismiss() },
                                onShowMessage = this@DocsSignatureFragment::showSnackbar,
                                onAddClick = { navController.navigate(Screens.CreateSignature) }
                            )
                        }

                        composable<Screens.CreateSignature> {
                            CreateSignatureScreen(
                                isClose = hasSignatures != true,
                                onShowMessage = { showSnackbar(it) },
                                onClose = {
                                    // Return to the list when signatures exist, otherwise close the dialog
                                    if (hasSignatures == true) {
                                        navController.popBackStack()
                                    } else {
                                        dismiss()
                                    }
                                },
                                onBack = { dismiss() }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Posted after super.dismiss, so every dismissal path, whether back, close or loading,
        // reaches the listener registered in show with an empty bundle.
        parentFragmentManager.setFragmentResult(TAG_FRAGMENT_RESULT, bundleOf())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets get a floating dialog style that onStart then resizes; phones get full screen.
        setStyle(
            STYLE_NORMAL,
            if (requireContext().isTablet()) {
                lib.editors.gdocs.R.style.TabletDialog
            } else {
                lib.editors.gdocs.R.style.FullScreenDialog
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        editor = (context as IEditorsActivity)
        return ComposeView(requireContext())
    }

    override fun onStart() {
        super.onStart()
        // By onStart the dialog window exists, so its layout can be set here.
        if (requireContext().isTablet()) {
            setDialogSize()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (view is ComposeView) {
            view.setContent {
                // Back presses not consumed inside the content go through dismiss, so the fragment
                // result is still sent.
                BackHandler { dismiss() }
                Content()
            }
        }
    }

    /**
     * Expects a string resource id; requireView throws if the fragment no longer has a view.
     */
    fun showSnackbar(messageId: Int) {
        val message = resources.getString(messageId)
        requireView().getSnackBar().setText(message).show()
    }

    companion object {
        private val TAG = DocsSignatureFragment::class.simpleName

        private const val TAG_FRAGMENT_RESULT = "SignatureFragmentResult"

        private fun newInstance(): DocsSignatureFragment = DocsSignatureFragment()

        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onResult: (Bundle) -> Unit
        ) {
            // The listener is registered before the dialog is shown so no result is missed; it is
            // tied to lifecycleOwner and replaces any earlier listener for this key.
            fragmentManager.setFragmentResultListener(TAG_FRAGMENT_RESULT, lifecycleOwner) { _, bundle ->
                onResult(bundle)
            }
            // Uses the class's simple name as the fragment tag.
            newInstance().show(fragmentManager, TAG)
        }
    }

}

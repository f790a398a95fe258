/*
 * Shows a dialog that either protects or unprotects a sheet. The choice comes from a boolean
 * argument: the companion factories write it, onCreate reads it to pick the dialog style, and
 * Content reads it again to pick the start screen. onCreateView stores the host activity as the
 * editor, and ActivityTheme later reads it to choose the theme. This works because composition
 * starts in onViewCreated, after onCreateView. Closing the dialog also closes any parent
 * DialogFragment.
 */
package lib.editors.gcells.ui.fragments.cells.editor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import lib.editors.gbase.R
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IEditorsActivity
import lib.editors.gcells.ui.views.compose.protection.SheetProtectionScreen
import org.koin.androidx.compose.koinViewModel
import lib.editors.gcells.mvvm.ProtectionViewModel
import lib.editors.gbase.R as ToolkitR
import app.util.DeviceUtils
import app.util.withArguments as putArgs
class ProtectSheetDialogFragment : DialogFragment() {
    companion object {
        /**
         * The factories store the flag in the arguments bundle under this key, and
         * isSheetProtected reads it back.
         */
        private const val KEY_IS_SHEET_PROTECTED: String = "KEY_IS_SHEET_PROTECTED_MENU"
        private val TAG: String? = ProtectSheetDialogFragment::class.simpleName

        /**
         * Only builds the fragment. Showing it is left to the caller, unlike show below, which
         * shows it with TAG as the fragment tag.
         */
        fun newInstance(isProtected: Boolean): ProtectSheetDialogFragment =
            ProtectSheetDialogFragment().apply { putArgs(KEY_IS_SHEET_PROTECTED to isProtected) }

        fun show(
            fragmentManager: FragmentManager,
            isProtected: Boolean,
        ) {
            ProtectSheetDialogFragment().putArgs(KEY_IS_SHEET_PROTECTED to isProtected)
                .show(fragmentManager, TAG)
        }
    }

    /**
     * Reads the lateinit editor, so calling this before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    @Composable private fun ActivityTheme(content: @Composable () -> Unit) {
        when (editor.editorType) {
            EditorType.Docs -> DocsTheme { content() }
            EditorType.Cells -> CellsTheme { content() }
            EditorType.Slides -> SlidesTheme { content() }
            EditorType.Pdf -> PdfTheme { content() }
        }
    }

    private lateinit var editor: IEditorsActivity

    /**
     * If there are no arguments, or the key is absent, the result is false, so the Protect screen
     * is the default.
     */
    private fun isSheetProtected(): Boolean = arguments?.getBoolean(KEY_IS_SHEET_PROTECTED) ?: false

    fun showSnackbar(
        @StringRes messageId: Int,
    ) {
        val message = resources.getString(messageId)
        // The snackbar is attached to the activity's content root, not to the dialog's own view.
        lib.toolkit.base.managers.utils.UiUtils.getSnackBar(requireActivity().findViewById<android.view.View>(android.R.id.content)!!).setText(message).show()
    }

    @Composable fun Content() {
        val navController = rememberNavController()
        val viewModel: ProtectionViewModel = koinViewModel<ProtectionViewModel>()
        ActivityTheme {
            NavHost(
                navController = navController,
                startDestination = if (isSheetProtected()) Unprotect else Protect,
            ) {
                composable<Protect> {
                    SheetProtectionScreen(
                        isClose = true,
                        onBack = { dismiss() },
                        onSavedSuccessfully = { dismiss() },
                    )
                }
                composable<Unprotect> {
                    UnprotectDialog(
                        title = R.string.context_protection_unprotect_sheet,
                        onUnprotect = viewModel::unprotectSheet,
                        onDismiss = { dismiss() },
                        showSnackbar = { showSnackbar(it) },
                    )
                }
            }
        }
    }

    /**
     * Nested use closes the parent dialog as well, so both screens close together.
     */
    override fun dismiss() {
        super.dismiss()
        (parentFragment as? DialogFragment)?.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A protected sheet gets DialogStyle, and an unprotected one gets DarkDialogStyle.
        setStyle(STYLE_NORMAL, if (isSheetProtected()) ToolkitR.style.DialogStyle else ToolkitR.style.DarkDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws ClassCastException if the host context does not implement IEditorsActivity.
        this.editor = context as IEditorsActivity
        return ComposeView(requireContext())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        (view as? ComposeView)?.apply {
            setContent {
                // A back press goes through the overridden dismiss, so a parent dialog closes too.
                BackHandler { dismiss() }
                this@ProtectSheetDialogFragment.Content()
            }
        }
    }
}

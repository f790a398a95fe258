/*
 * Base for fragments whose view is a ComposeView, with the content wrapped in the theme of the
 * editor type that the host activity reports. Subclasses write ComposeContent on a FragmentScope,
 * which AppNavHost links to an inner NavHost. FragmentScope.popBackStack falls back to backStack,
 * which pops this fragment's manager or closes the host. dismiss closes a parent DialogFragment,
 * and only when there is none does it ask the editor activity to close its fragment dialog.
 */
package lib.editors.gbase.ui.fragments.base

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.util.DeviceUtils
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IEditorsActivity

/**
 * A fragment whose whole view is Compose content, themed for the hosting editor.
 */
abstract class BaseEditorsComposeFragment : Fragment() {

    /**
     * The cast fails unless the host activity implements IEditorsActivity, and requireActivity
     * throws while the fragment is detached.
     */
    val editor: IEditorsActivity get() = requireActivity() as IEditorsActivity

    @Composable
    abstract fun FragmentScope.ComposeContent()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed together with the fragment's view lifecycle rather than
            // on detach from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                // Remembered so the navController that AppNavHost sets survives recomposition.
                val scope = remember { FragmentScope(this@BaseEditorsComposeFragment) }
                when (editor.editorType) {
                    EditorType.Docs -> DocsTheme { scope.ComposeContent() }
                    EditorType.Cells -> CellsTheme { scope.ComposeContent() }
                    EditorType.Slides -> SlidesTheme { scope.ComposeContent() }
                    EditorType.Pdf -> PdfTheme { scope.ComposeContent() }
                }
            }
        }

    /** The inner navigation of the content; its controller becomes the scope's navController. */
    @Composable
    fun FragmentScope.AppNavHost(startDestination: String, builder: NavGraphBuilder.() -> Unit) {
        val controller = rememberNavController()
        // Assigned on every composition of the host, so the scope refers to the live controller.
        navController = controller
        NavHost(navController = controller, startDestination = startDestination, builder = builder)
    }

    /** Closes the editor dialog or bottom sheet that hosts this fragment. */
    fun dismiss() {
        (parentFragment as? DialogFragment)?.dismiss() ?: editor.closeFragmentDialog()
    }

    /** Returns to the previous fragment of the same container, or closes the host from the first one. */
    open fun backStack() {
        // The count covers the manager that holds this fragment, not the inner NavHost.
        if (parentFragmentManager.backStackEntryCount > 0) parentFragmentManager.popBackStack() else dismiss()
    }

    open fun onBackPressed(): Boolean {
        backStack()
        // Always reports the back press as handled.
        return true
    }

    fun isTablet(): Boolean = DeviceUtils.isTablet(requireContext())

    fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
}

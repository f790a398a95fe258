/*
 * Base class for Compose settings panels with optional navigation inside the panel. initViews
 * wraps ComposeContent in the theme for the editor type and a Surface coloured with that theme's
 * surface colour. A subclass that calls NavHost has its controller stored in navController.
 * backStack then pops inner destinations first and falls back to the parent handling only when
 * nothing was popped.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.base

import android.annotation.SuppressLint
import androidx.annotation.StringRes
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import lib.editors.gbase.compose.CellsTheme
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.PdfTheme
import lib.editors.gbase.compose.SlidesTheme
import lib.editors.gbase.ui.interfaces.EditorType

abstract class BaseComposeSettingsFragment(
    @StringRes fragmentTitle: Int? = null
) : BaseSettingsFragment<Nothing>(fragmentTitle = fragmentTitle) {

    /**
     * Stays null unless the composition calls NavHost, in which case backStack goes straight to
     * the parent behaviour.
     */
    protected var navController: NavController? = null

    override fun initViews() {
        initComposeView {
            ActivityTheme {
                Surface(
                    color = MaterialTheme.colors.surface
                ) {
                    ComposeContent()
                }
            }
        }
    }

    @Composable
    abstract fun ComposeContent()

    @SuppressLint("RestrictedApi")
    @Composable
    protected fun NavHost(
        modifier: Modifier = Modifier,
        startDestination: String,
        graph: NavGraphBuilder.(NavHostController) -> Unit
    ) {
        // rememberNavController keeps one controller across recompositions, and reassigning it
        // each time keeps the field pointing at the live one.
        val hostController = rememberNavController()
        navController = hostController

        // The fully qualified name calls the library NavHost rather than recursing into this
        // method of the same name.
        androidx.navigation.compose.NavHost(
            navController = hostController,
            startDestination = startDestination
        ) {
            graph(hostController)
        }
    }

    // Pops the inner navigation first; only falls back when nothing was popped.
    override fun backStack() {
        if (navController?.popBackStack() == true) return
        super.backStack()
    }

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
}

package lib.editors.gdocs.ui.fragments.docs.editor.add

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gdocs.R
import lib.editors.gdocs.mvvm.DocsFootnoteViewModel
import org.koin.androidx.compose.koinViewModel
import app.util.performTransaction

class DocsSettingsFootnoteFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Created once outside the destinations, so every screen below works on the same view
        // model instance.
        val viewModel = koinViewModel<DocsFootnoteViewModel>()

        AppNavHost(startDestination = "MAIN") {
            composable("MAIN") {
                MainScreen(
                    onBack = { backStack() }
                )
            }
            composable("FOOTNOTE") {
                FootnoteScreen(viewModel = viewModel)
            }
            // Footnotes and endnotes share one screen, which the isEndNote flag switches.
            composable("ENDNOTE") {
                FootnoteScreen(viewModel = viewModel, isEndNote = true)
            }
            // A missing or unreadable isEndnote argument falls back to false, so the screen treats
            // the note as a footnote.
            composable("NUM_FORMAT/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                NumberingFormatScreen(viewModel = viewModel, isEndNote = isEndnote)
            }
            composable("NUM_RESTART/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                NumberingScreen(viewModel = viewModel, isEndNote = isEndnote)
            }
            composable("CONVERT/{isEndnote}", arguments = listOf(navArgument("isEndnote") { type = NavType.BoolType })) { backStackEntry ->
                val isEndnote = backStackEntry.arguments?.getBoolean("isEndnote") ?: false
                ConvertScreen(viewModel = viewModel, isEndNote = isEndnote)
            }
        }
    }

    companion object {
        val TAG: String = DocsSettingsFootnoteFragment::class.java.simpleName
        fun newInstance() = DocsSettingsFootnoteFragment()
        fun show(manager: FragmentManager?) {
            // A null manager makes this a no-op, with no fragment shown.
            if (manager == null) return
            // Added to the back stack so back returns to the previous fragment.
            performTransaction(
                manager,
                newInstance(),
                R.id.fragmentContainer,
                TAG,
                addToBackStack = true
            )
        }
    }
}

/*
 * Shows a Compose cell-format screen inside a property fragment and connects a Koin-provided view
 * model's format flows and actions to MainScreen. The nav controller created during composition is
 * stored in a field so that onBackPressed can pop inner routes before handing back to the base
 * fragment.
 */
package lib.editors.gcells.ui.fragments.cells.editor.format

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gcells.mvvm.CellFormatViewModel
import org.koin.androidx.compose.koinViewModel

class CellFormatFragment : BaseComposePropertyFragment() {
    companion object {
        val TAG = CellFormatFragment::class.java.simpleName

        fun newInstance(): CellFormatFragment {
            return CellFormatFragment()
        }
    }

    /**
     * Set on every composition so that onBackPressed reads the controller currently on screen.
     */
    private var navController: NavHostController? = null

    @Composable
    override fun ComposeContent() {
        val vm: CellFormatViewModel = koinViewModel()
        navController = rememberNavController()
        // The empty set and the empty string are shown until the view model's flows emit.
        val usedFormats by vm.customFormats.collectAsState(emptySet())
        val currentFormat by vm.currentFormat.collectAsState("")
        // True whenever the parent fragment manager holds any back-stack entry: a count of 1 gives
        // true and 0 gives false.
        val isRoot = parentFragmentManager.backStackEntryCount > 0
        MainScreen(
            navController = navController ?: rememberNavController(),
            currentFormat = currentFormat,
            customFormatList = usedFormats,
            hasBackStack = isRoot,
            onDecreaseDecimal = vm::decreaseDecimal,
            onIncreaseDecimal = vm::increaseDecimal,
            onApply = vm::apply,
            onCreate = vm::create,
            onChange = vm::change,
            onDelete = vm::delete,
            onBack = { onBackPressed() },
            onClose = this::dismiss
        )
    }

    override fun onBackPressed(): Boolean {
        val route = navController?.currentDestination?.route
        // At the root route the base fragment handles back. Any deeper route is popped within the
        // nav graph, and the event is consumed by returning true.
        return if (route == FormatRoute.RootRoute.route) {
            super.onBackPressed()
        } else {
            navController?.navigateUp()
            true
        }
    }

}

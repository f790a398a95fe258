/*
 * A fragment that hosts the formula catalogue on its own navigation graph. newInstance puts an
 * optional group key and a from-pager flag into the arguments. ComposeContent reads them back,
 * builds a UiFormulaGroup from the key, and hands it to Content together with the insert, back and
 * dismiss callbacks. Picking a formula inserts it through FormulaManager and closes the fragment.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import org.koin.compose.koinInject
import app.util.withArguments
import kotlin.collections.emptyList
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.state.UiFormulaGroup

class FormulaGroupFragment : BaseComposeSettingsFragment() {

    companion object {
        /**
         * Argument keys. They are read back only by this class.
         */
        private const val GROUP_KEY = "GROUP_KEY"
        private const val FROM_PAGER_KEY = "FROM_PAGER_KEY"

        val TAG: String = FormulaGroupFragment::class.java.simpleName

        /**
         * A null groupKey is still stored under GROUP_KEY. When it is read back, getString gives
         * null, and the code replaces it with the empty string.
         */
        fun newInstance(
            groupKey: String? = null,
            fromPager: Boolean = false
        ): FormulaGroupFragment = FormulaGroupFragment().withArguments(
            GROUP_KEY to groupKey,
            FROM_PAGER_KEY to fromPager
        )
    }

    /**
     * If arguments are missing, the result is false. It is also false when the flag was never put
     * in.
     */
    private val fromPager: Boolean
        get() = arguments?.getBoolean(FROM_PAGER_KEY) ?: false

    @Composable
    override fun ComposeContent() {
        val navController = rememberNavController()
        // Stores this composition's controller in the inherited navController property.
        this.navController = navController
        val formulaController = koinInject<FormulaManager>()

        // Sends the system back press to backStack instead of the default back handling.
        BackHandler(onBack = ::backStack)
        val group = remember {
            UiFormulaGroup.from(
                arguments?.getString(GROUP_KEY) ?: "", emptyList()
            )
        }
        // isChildFragment is true when currentFragmentManager holds more than one fragment. For
        // example, two fragments give true and one gives false.
        Content(
            navController = navController,
            fragmentController = formulaController,
            isChildFragment = currentFragmentManager.fragments.size > 1,
            fromPager = fromPager,
            group = group,
            onInsert = { item ->
                formulaController.insertFormula(item)
                dismiss()
            },
            onBack = ::backStack,
            onDismiss = ::dismiss
        )
    }
}

/**
 * The formula catalogue: groups, one group's list, search and details, each on its own route.
 * With a known group the catalogue opens on that group's list, otherwise on the groups.
 */
@Composable
internal fun Content(
    navController: NavHostController,
    fragmentController: FormulaManager,
    isChildFragment: Boolean,
    fromPager: Boolean,
    group: UiFormulaGroup?,
    onInsert: (LocalizedFormula) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The four route objects are rebuilt on every composition of Content. Each one gets only the
    // callbacks and controllers it uses.
    val groupsRoute = GroupsRoute(onDismiss, fragmentController, onInsert, fromPager, navController)
    val searchRoute = SearchRoute(onInsert, onBack, navController)
    val listRoute = FormulaListRoute(isChildFragment, navController, fragmentController, onInsert, onBack, onDismiss)
    val detailsRoute = FormulaDetailsRoute(fragmentController, onBack, onDismiss)
    // When group is non-null, the graph starts on that group's list. When it is null, the graph
    // starts on the groups screen.
    NavHost(
        navController = navController,
        startDestination = group?.let { Screen.ListByGroup(it) } ?: Screen.Groups
    ) {
        // Each screen type is registered as a type-safe destination. with puts the route in scope
        // so that its invoke extension runs with the back stack entry.
        composable<Screen.Groups> { with(groupsRoute) { invoke(it) } }
        composable<Screen.Search> { with(searchRoute) { invoke(it) } }
        composable<Screen.ListByGroup> { with(listRoute) { invoke(it) } }
        composable<Screen.Details> { with(detailsRoute) { invoke(it) } }
    }
}

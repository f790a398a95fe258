package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.activity.compose.BackHandler
import androidx.navigation.compose.rememberNavController
import org.koin.compose.koinInject
import app.util.withArguments
import kotlin.collections.emptyList
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.state.UiFormulaGroup

class FormulaGroupFragment : BaseComposeSettingsFragment() {

    companion object {
        private const val GROUP_KEY = "GROUP_KEY"
        private const val FROM_PAGER_KEY = "FROM_PAGER_KEY"

        val TAG: String = FormulaGroupFragment::class.java.simpleName

        fun newInstance(
            groupKey: String? = null,
            fromPager: Boolean = false
        ): FormulaGroupFragment = FormulaGroupFragment().withArguments(
            GROUP_KEY to groupKey,
            FROM_PAGER_KEY to fromPager
        )
    }

    /**
     * A missing arguments bundle reads as false.
     */
    private val fromPager: Boolean
        get() = arguments?.getBoolean(FROM_PAGER_KEY) ?: false

    @Composable
    override fun ComposeContent() {
        val navController = rememberNavController()
        // The controller is handed over on every recomposition, before the back handler and
        // content that navigate with it.
        setNavController(navController)
        val formulaController = koinInject<FormulaManager>()

        BackHandler(onBack = ::backStack)
        // Built once. An absent group key is passed as an empty string, together with an empty
        // list.
        val group = remember {
            UiFormulaGroup.from(
                arguments?.getString(GROUP_KEY) ?: "", emptyList()
            )
        }
        // isChildFragment is true whenever the fragment manager holds more than one fragment.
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

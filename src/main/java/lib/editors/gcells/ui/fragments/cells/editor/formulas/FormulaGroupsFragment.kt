/*
 * Lists formula groups as tappable rows on a settings screen whose top bar navigation action
 * dismisses it. The group names are a fixed list converted through UiFormulaGroup.from, and
 * tapping a row passes that group's value to onClick, which opens FormulaGroupFragment for it.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import app.cells.resources.StringIds
import app.ui.ScaffoldWithContent
import app.ui.titledItem
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.compose.EditorsTopBar
import lib.editors.gcells.state.UiFormulaGroup

class FormulaGroupsFragment : BaseComposeSettingsFragment() {

    companion object {
        fun newInstance() = FormulaGroupsFragment()
    }

    /**
     * Opens the formula list for one group through the base class's showFragment, keyed by the
     * group's value string.
     */
    private fun onClick(group: String) {
        showFragment(FormulaGroupFragment.newInstance(group))
    }

    @Composable
    override fun ComposeContent() {

        ScaffoldWithContent(
            topBar = {
                EditorsTopBar(
                    title = stringResource(StringIds.ribbon_formula_more),
                    onNavigationClick = ::dismiss,
                )
            },
            content = {
                val items = remember {
                    // Names that UiFormulaGroup.from maps to null are dropped, and remember builds
                    // the list once instead of on every recomposition.
                    listOf("Engineering", "Statistical", "Information")
                        .mapNotNull { UiFormulaGroup.from(it) }
                }
                Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    items.forEach {
                        titledItem(title = stringResource(it.title), onClick = { onClick(it.value) })
                    }
                }
            }
        )
    }
}

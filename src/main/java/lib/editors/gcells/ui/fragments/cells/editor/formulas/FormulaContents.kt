/*
 * Formula picker screens: the catalogue, one group's list, the search and a formula's details.
 * Each screen only reports taps through its callbacks; navigation between screens is handled by
 * the caller. Each list is a NestedLazyColumn whose items(count, contentType) rows are built by
 * constructing the row helper with the list and callbacks, then invoking it with the item scope
 * and index.
 */
package lib.editors.gcells.ui.fragments.cells.editor.formulas

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.R
import app.cells.resources.StringIds
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.IconButton
import app.ui.ListDivider
import app.ui.NestedLazyColumn
import kotlinx.coroutines.FlowPreview
import lib.editors.gcells.managers.tools.FormulaManager
import lib.editors.gcells.mvp.models.cells.LocalizedFormula
import lib.editors.gcells.state.UiFormulaGroup
import lib.editors.gcells.viewmodels.FormulaSearchViewModel

/**
 * One formula row: a tap on the name inserts it, the info icon opens its description.
 */
@Composable
internal fun FormulaItem(
    item: LocalizedFormula,
    isNotLastItem: Boolean,
    onFormulaClick: () -> Unit,
    onFormulaDescClick: () -> Unit,
) {
    // One row with an optional divider beneath it.
    Column {
        // The whole row inserts the formula on tap. The icon button has its own click handler, so
        // a tap on the icon opens the description instead.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onFormulaClick).padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = item.name, modifier = Modifier.weight(1f), style = MaterialTheme.typography.body1)
            IconButton(onClick = onFormulaDescClick, content = ComposableSingletons.lambda_4)
        }
        // The caller decides whether a divider follows, so the last row has none.
        if (isNotLastItem) ListDivider(padding = 16.dp)
    }
}

/**
 * The catalogue start: recently used formulas, the popular ones, then the groups.
 */
@Composable
internal fun GroupsContent(
    formulaController: FormulaManager,
    onGroupClick: (UiFormulaGroup) -> Unit,
    onInsertFormula: (LocalizedFormula) -> Unit,
    onFormulaClick: (LocalizedFormula) -> Unit,
    onSearchClick: () -> Unit,
    onDismiss: (() -> Unit)?,
) {
    // These remember calls have no keys, so the lists are read once and keep their values for as
    // long as this composable stays in the composition, even if the manager's recent formulas
    // change.
    val recent = remember { formulaController.getRecentFormulas() }
    val defaults = remember { formulaController.defaultFormulas }
    val groups = remember { formulaController.getFormulaGroups() }
    // Search is always offered; the close button appears only when onDismiss is not null.
    AppScaffold(topBar = {
        AppTopBar(title = StringIds.cells_formulas_title, actions = {
            SearchIconButton(onSearchClick)()
            onDismiss?.let { CloseButton(it)() }
        })
    }) {
        NestedLazyColumn {
            // When there are no recent formulas, the whole block is skipped, including the single
            // item placed before the rows.
            if (recent.isNotEmpty()) {
                item(content = ComposableSingletons.lambda_1)
                items(recent.size, contentType = RecentFormulaListKey(recent)) {
                    RecentFormulaListItem(recent, recent, onInsertFormula, onFormulaClick)(this, it)
                }
            }
            item(content = ComposableSingletons.lambda_2)
            // The default formulas and the groups are always listed, in that order after the
            // recent block.
            items(defaults.size, contentType = DefaultItemKeyLookup(defaults)) {
                with(DefaultFormulaItem(defaults, defaults, onInsertFormula, onFormulaClick)) { invoke(it) }
            }
            item(content = ComposableSingletons.lambda_3)
            items(groups.size, contentType = GroupItemKeyLookup(groups)) {
                FormulaGroupItemContent(groups, groups, onGroupClick)(this, it)
            }
        }
    }
}

/**
 * The formulas of one group.
 */
@Composable
internal fun FormulaListContent(
    title: Int,
    formulas: List<LocalizedFormula>,
    canNavigateBack: Boolean,
    onInsertFormula: (LocalizedFormula) -> Unit,
    onFormulaClick: (LocalizedFormula) -> Unit,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The back arrow appears only when canNavigateBack; the close action is built from the same
    // flag.
    AppScaffold(topBar = {
        AppTopBar(
            title = title,
            actions = { ConditionalCloseButton(canNavigateBack, onDismiss)() },
            onBackClick = if (canNavigateBack) onBack else null,
        )
    }) {
        NestedLazyColumn {
            items(formulas.size, contentType = FormulaListKey(formulas)) {
                FormulaListItem(formulas, formulas, onInsertFormula, onFormulaClick)(this, it)
            }
        }
    }
}

/**
 * Search by name; with an empty query the recently used formulas are listed.
 */
@OptIn(FlowPreview::class)
@Composable
internal fun SearchContent(
    viewModel: FormulaSearchViewModel,
    onInsertFormula: (LocalizedFormula) -> Unit,
    onDetailsClick: (LocalizedFormula) -> Unit,
    onBack: () -> Unit,
) {
    // The query lives only in remembered state and starts empty each time the screen enters the
    // composition.
    val queryState = remember { mutableStateOf("") }
    val results by viewModel.searchResults.collectAsState()
    // Keyed on the query text: each change cancels the previous run and calls search, whose output
    // arrives through the searchResults flow collected above.
    LaunchedEffect(queryState.value) { viewModel.search(queryState.value) }
    // An empty query shows recentFormulas and ignores results, so a cleared field never shows the
    // hits from the last query.
    val formulas = if (queryState.value.isEmpty()) viewModel.recentFormulas else results
    AppScaffold(topBar = {
        TopAppBar(
            title = { SearchFieldContent(queryState)() },
            navigationIcon = { IconButton(onClick = onBack, iconRes = R.drawable.ic_arrow_back) },
            actions = { SearchClearButton(queryState)() },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
    }) {
        NestedLazyColumn {
            items(formulas.size, contentType = FormulaItemKeyLookup(formulas)) {
                with(IndexedFormulaItem(formulas, formulas, onInsertFormula, onDetailsClick)) { invoke(it) }
            }
        }
    }
}

/**
 * A formula's syntax and description.
 */
@Composable
internal fun FormulaDetailsContent(
    formula: LocalizedFormula,
    onBack: () -> Unit,
    onDismiss: () -> Unit,
) {
    AppScaffold(topBar = {
        TopAppBar(
            title = { Text(text = formula.name) },
            navigationIcon = { IconButton(onClick = onBack, iconRes = R.drawable.ic_arrow_back) },
            actions = { CloseButton(onDismiss)() },
            backgroundColor = MaterialTheme.colors.surface,
            elevation = 0.dp,
        )
    }) {
        Column(Modifier.padding(16.dp)) {
            // With no desc, only the name is shown and the description text is empty; args is
            // appended to the name with no separator.
            Text(text = formula.name + (formula.desc?.args ?: ""), style = MaterialTheme.typography.subtitle1)
            Text(text = formula.desc?.desc ?: "", modifier = Modifier.padding(top = 8.dp), style = MaterialTheme.typography.body2)
        }
    }
}

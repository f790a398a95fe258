package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.focus.FocusRequester
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.NestedColumn
import app.ui.NestedLazyColumn
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.R
import lib.editors.gcells.managers.tools.FormulaUi
import lib.editors.gcells.managers.tools.RegionModel

@Composable
private fun FragmentScope.MainScreen(
    currentFormulaLang: FormulaUi,
    separators: Pair<String, String>, regionSample: String,
    isFollow: Boolean, isSpecialSeparators: Boolean, currentRegion: RegionModel,
    onBackClick: () -> Unit, onFollowClick: (Boolean) -> Unit, onSeparatorsClick: (Boolean) -> Unit
) {
    AppScaffold(
        topBar = {
            AppTopBar(
                title = R.string.context_region_and_language_setting,
                onBackClick = onBackClick
            )
        }
    ) {
        NestedColumn {
            mainScreenColumnContent(
                currentFormulaLang, regionSample, this@MainScreen, isFollow,
                currentRegion, isSpecialSeparators, separators,
                onFollowClick, onSeparatorsClick
            )
        }
    }
}

@Composable
private fun FragmentScope.RegionScreen(
    regions: Array<RegionModel>,
    currentCode: Int, onClick: (RegionModel) -> Unit
) {
    AppScaffold(
        topBar = {
            AppTopBar(
                title = R.string.context_region_setting,
                titleColor = MaterialTheme.colors.primary,
                onBackClick = { regionBack(this@RegionScreen) }
            )
        }
    ) {
        NestedLazyColumn {
            regionItems(regions, currentCode, onClick)
        }
    }
}

@Composable
private fun FragmentScope.LanguageScreen(
    currentLanguage: String, languages: Array<FormulaUi>,
    onClick: (FormulaUi) -> Unit
) {
    AppScaffold(
        topBar = {
            AppTopBar(
                title = R.string.context_formula_language,
                titleColor = MaterialTheme.colors.primary,
                onBackClick = { languageBack(this@LanguageScreen) }
            )
        }
    ) {
        NestedLazyColumn {
            languageItems(languages, currentLanguage, onClick)
        }
    }
}

@Composable
private fun FragmentScope.SeparatorScreen(
    isGroup: Boolean,
    separators: String, onClick: (String) -> Unit
) {
    // Remembered so the requester focused by the effect stays the same instance handed to the
    // column across recompositions.
    val focusRequester = remember { FocusRequester() }
    // Remembered once, so the field starts from the separators passed on first composition and
    // later changes to that parameter do not reset it. The top bar actions and the column share
    // this one state, so the action sees the edited text.
    val separatorState = remember { mutableStateOf(separators) }

    // Keyed on Unit, this runs once when the screen enters composition, so focus is requested on
    // opening and not on every recomposition.
    LaunchedEffect (Unit) { focusRequester.requestFocus() }

    AppScaffold(
        topBar = {
            AppTopBar(
                title = if (isGroup) R.string.cells_group_separator else R.string.cells_decimal_separator,
                onBackClick = { separatorBack(this@SeparatorScreen) },
                actions = { separatorActions(onClick, separatorState) }
            )
        }
    ) {
        NestedColumn {
            separatorColumnContent(
                isGroup, focusRequester, separatorState, onClick
            )
        }
    }
}

/*
 * Shows the spreadsheet editor's region and formula-language settings as a Compose fragment. One
 * SettingsRegionViewModel feeds a nav host that starts on the "Main" route, and the "Region" and
 * "Language" routes open from it. Each picker writes the chosen value to the view model and then
 * pops back to Main. Main re-reads the collected flows, so it shows the new choice.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.navigation.compose.composable
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.R
import lib.editors.gcells.viewmodels.SettingsRegionViewModel
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.compose.viewmodel.koinViewModel
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import app.ui.AppScaffold
import app.ui.AppTopBar
import app.ui.NestedColumn
import app.ui.NestedLazyColumn
import lib.editors.gcells.managers.tools.FormulaUi
import lib.editors.gcells.managers.tools.RegionModel

class CellsRegionSettingsFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {

        // The view model is obtained through Koin once for this content, and every route below
        // shares that instance. A value set on a picker is therefore what Main reads after the
        // pop.
        val viewModel: SettingsRegionViewModel = koinViewModel()

        // collectAsState subscribes to each flow and recomposes the reading screens on every
        // emission. Main passes the .value snapshots, so its toggles mirror the view model instead
        // of holding local state.
        val isFollow = viewModel.regionFollowSystemFlow.collectAsState()
        val isSpecialSeparators = viewModel.specialSeparatorsFlow.collectAsState()


        val regionSample = viewModel.regionSampleFlow.collectAsState()
        val separators = viewModel.separatorsFlow.collectAsState()

        val currentFormulaLang = viewModel.currentStateFlow.collectAsState()
        val languages = viewModel.allLangStateFlow.collectAsState()

        // The region list is read from getRegions only once and kept across recompositions by
        // remember. Unlike the flows above, it is not observed after the first composition.
        val regions = remember { mutableStateOf(viewModel.getRegions()) }

        // Main settings page, region picker and formula language picker
        AppNavHost("Main") {
            composable("Main") {
                // region_2 is passed as a plain property rather than through a flow. Its current
                // value is read whenever Main recomposes.
                MainScreen(
                    currentFormulaLang.value,
                    separators.value,
                    regionSample.value,
                    isFollow.value,
                    isSpecialSeparators.value,
                    viewModel.region_2,
                    this@CellsRegionSettingsFragment::backStack,
                    viewModel::followSystem,
                    viewModel::setSpecialsSeparators
                )
            }
            composable("Region") {
                // The current region's regionCode is passed with the list, so the screen can tell
                // which entry is already selected.
                RegionScreen(
                    regions.value,
                    viewModel.region_2.regionCode
                ) { region ->
                    viewModel.setRegion(region)
                    // setRegion runs before the pop, so the view model already holds the new
                    // region when Main composes again.
                    this@ComposeContent.popBackStack()
                }
            }
            composable("Language") {
                LanguageScreen(
                    currentFormulaLang.value.lang,
                    languages.value
                ) { formula ->
                    viewModel.setLanguage(formula)
                    // Same order as the region picker: store the language first, then return to
                    // Main.
                    this@ComposeContent.popBackStack()
                }
            }
        }
    }

    companion object {
        val TAG: String = CellsRegionSettingsFragment::class.java.simpleName

        fun newInstance(): CellsRegionSettingsFragment {
            return CellsRegionSettingsFragment()
        }

        /**
         * A null manager shows nothing. Otherwise a fresh instance is placed in fragmentContainer
         * under TAG.
         */
        fun show(manager: FragmentManager?) {
            manager?.let {
                FragmentUtils.showFragment(
                    it,
                    newInstance(),
                    R.id.fragmentContainer,
                    TAG,
                    true
                )
            }
        }
    }
}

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
            // The FragmentScope receiver is handed over as an explicit argument along with the
            // state values and the two toggle callbacks.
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
            // currentLanguage is the lang of the collected current formula, passed next to the
            // full language array.
            languageItems(languages, currentLanguage, onClick)
        }
    }
}

@Composable
private fun FragmentScope.SeparatorScreen(
    isGroup: Boolean,
    separators: String, onClick: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    // The edit buffer starts from the given separators. remember has no key, so a later change to
    // that argument does not reset text the user has typed.
    val separatorState = remember { mutableStateOf(separators) }

    // With Unit as key, the effect runs once when the screen enters composition, so focus is
    // requested once rather than on each recomposition.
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

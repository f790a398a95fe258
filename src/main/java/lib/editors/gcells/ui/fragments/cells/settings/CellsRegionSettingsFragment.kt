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

class CellsRegionSettingsFragment : BaseEditorsComposeFragment() {

    @Composable
    override fun FragmentScope.ComposeContent() {

        val viewModel: SettingsRegionViewModel = koinViewModel()

        val isFollow = viewModel.regionFollowSystemFlow.collectAsState()
        val isSpecialSeparators = viewModel.specialSeparatorsFlow.collectAsState()


        val regionSample = viewModel.regionSampleFlow.collectAsState()
        val separators = viewModel.separatorsFlow.collectAsState()

        val currentFormulaLang = viewModel.currentStateFlow.collectAsState()
        val languages = viewModel.allLangStateFlow.collectAsState()

        // The region list is read once and kept across recompositions, so later changes in the
        // view model's region list are not shown while this screen is composed.
        val regions = remember { mutableStateOf(viewModel.getRegions()) }

        // Main settings page, region picker and formula language picker
        AppNavHost("Main") {
            composable("Main") {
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
                RegionScreen(
                    regions.value,
                    viewModel.region_2.regionCode
                ) { region ->
                    viewModel.setRegion(region)
                    // After a region is chosen, navigation returns to the main page, which shows
                    // the new sample and separators through the collected flows.
                    this@ComposeContent.popBackStack()
                }
            }
            composable("Language") {
                LanguageScreen(
                    currentFormulaLang.value.lang,
                    languages.value
                ) { formula ->
                    viewModel.setLanguage(formula)
                    // After a formula language is picked, navigation returns to the main page,
                    // which shows it from the current-state flow.
                    this@ComposeContent.popBackStack()
                }
            }
        }
    }

    companion object {
        /**
         * The simple class name serves as this fragment's tag when it is shown.
         */
        val TAG: String = CellsRegionSettingsFragment::class.java.simpleName

        fun newInstance(): CellsRegionSettingsFragment {
            return CellsRegionSettingsFragment()
        }

        fun show(manager: FragmentManager?) {
            // A null manager shows nothing.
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

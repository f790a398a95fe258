/*
 * Hosts a locale settings screen as a Compose navigation graph with four destinations: Main,
 * Region, Formula and a Separator route that takes a boolean isGroup argument. State comes from
 * LocaleSettingsViewModel flows, collected once at the top of ComposeContent and shared by every
 * destination. Each sub-screen writes the chosen value back through the view model and then pops
 * back to the previous destination. The fragment is opened with show, which places a new instance
 * in the fragment container.
 */
package lib.editors.gcells.ui.fragments.cells.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import lib.toolkit.base.managers.utils.FragmentUtils.showFragment as showBackStack
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gcells.viewmodels.LocaleSettingsViewModel
import org.koin.androidx.compose.koinViewModel
import app.cells.resources.ViewIds

class SettingsFragment : BaseEditorsComposeFragment() {

    companion object {
        val TAG: String = SettingsFragment::class.java.simpleName

        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

        /**
         * A null manager makes this a no-op; otherwise a fresh instance is shown in
         * ViewIds.fragmentContainer under TAG.
         */
        fun show(manager: FragmentManager?) {
            if (manager != null) {
                showBackStack(manager, newInstance(), ViewIds.fragmentContainer, TAG, true)
            }
        }
    }

    @Composable
    override
    fun FragmentScope.ComposeContent() {
        val viewModel = koinViewModel<LocaleSettingsViewModel>()
        // Collecting each flow as state makes every destination recompose when the view model
        // emits a new value.
        val isFollow by viewModel.regionFollowSystemFlow.collectAsState()
        val isSpecialSeparators by viewModel.specialSeparatorsFlow.collectAsState()
        val regionSample by viewModel.regionSampleFlow.collectAsState()
        val separators by viewModel.separatorsFlow.collectAsState()
        val currentFormulaLang by viewModel.currentStateFlow.collectAsState()
        val languages by viewModel.allLangStateFlow.collectAsState()
        // The region list is fetched once and kept by remember, so it is not reloaded while this
        // composition lives.
        val regions by remember { mutableStateOf(viewModel.getRegions()) }

        AppNavHost(startDestination = "Main") {
            composable("Main") {
                // currentRegion is read directly from getRegion() rather than a flow, so Main
                // shows a changed region only when it recomposes.
                MainScreen(
                    currentFormulaLang = currentFormulaLang,
                    separators = separators,
                    regionSample = regionSample,
                    isFollow = isFollow,
                    isSpecialSeparators = isSpecialSeparators,
                    currentRegion = viewModel.getRegion(),
                    onBackClick = this@SettingsFragment::backStack,
                    onFollowClick = viewModel::followSystem,
                    onSeparatorsClick = viewModel::setSpecialsSeparators
                )
            }
            // After the region is stored, popBackStack leaves this screen for the one before it.
            composable("Region") {
                RegionScreen(
                    regions = regions,
                    currentCode = viewModel.getRegion().regionCode,
                    onClick = { region ->
                        viewModel.setRegion(region)
                        this@ComposeContent.popBackStack()
                    }
                )
            }
            composable("Formula") {
                LanguageScreen(
                    currentLanguage = currentFormulaLang.lang,
                    languages = languages.toTypedArray(),
                    onClick = { formula ->
                        viewModel.setLanguage(formula)
                        this@ComposeContent.popBackStack()
                    }
                )
            }
            // For example, the route "Separator/true" opens the group separator editor, and
            // "Separator/false" opens the other one.
            composable(
                "Separator/{isGroup}",
                arguments = listOf(navArgument("isGroup") { type = NavType.BoolType })
            ) {
                // If the argument bundle is null, isGroup falls back to false.
                val isGroup = it.arguments?.getBoolean("isGroup") == true
                // separators is a pair: second holds the group value and first holds the other
                // separator.
                val separatorSample = if (isGroup) separators.second else separators.first
                SeparatorScreen(
                    isGroup = isGroup,
                    separators = separatorSample
                ) { separator ->
                    viewModel.setSeparator(separator, isGroup)
                    // The separator is saved before popping, so the returning screen gets the new
                    // value from separatorsFlow.
                    this@ComposeContent.popBackStack()
                }
            }
        }
    }
}

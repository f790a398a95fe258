/*
 * Compose screen for presentation settings: slide aspect ratio and colour scheme. State flows from
 * SlidesPresentationSettingsViewModel into the buttons and the scheme item. Taps call setAspect or
 * setColorScheme on the same model. The colour scheme is picked in a separate fragment, and its
 * bundle result is read in a callback.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.slides.resources.SlideId
import app.slides.resources.SlideString
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.SettingsTopBar
import app.ui.ShowIcon
import app.ui.ShowSizedSample
import app.ui.stepperIcon
import app.util.performTransaction
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.fragments.common.fragments.SettingsColorSchemesFragment
import lib.editors.gbase.ui.views.compose.EditorsColorSchemeItem
import lib.editors.gslides.mvvm.SlidesPresentationSettingsViewModel
import lib.editors.slides.data.isWide
import org.koin.androidx.compose.koinViewModel

class SlideSettingsFragment : BaseEditorsComposeFragment(){

    companion object {
        val TAG: String = SlideSettingsFragment::class.java.simpleName

        fun newInstance(): SlideSettingsFragment {
            return SlideSettingsFragment()
        }

        /**
         * The manager may be null; in that case the safe call skips the transaction and show does
         * nothing.
         */
        fun show(manager: FragmentManager?) {
            manager?.performTransaction(
                newInstance(),
                containerId = SlideId.fragmentContainer,
                tag = TAG
            )
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        val vm: SlidesPresentationSettingsViewModel = koinViewModel()
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, and
        // each new value it delivers recomposes this content.
        val state by vm.state.collectAsStateWithLifecycle()

        AppScaffold(
            topBar = { SettingsTopBar(
                title = SlideString.slides_presentation_settings,
                onBackPressed = { backStack() }) },
        ) {
            NestedColumn {
                stepperIcon(SlideString.slide_size)
                // The two size buttons mark the current aspect. With a wide size the widescreen
                // button is marked, and with a non-wide size the standard one is. While size is
                // null both expressions fall back to false, so neither button is marked.
                ResourceLabeledButton(
                    titleResId = SlideString.slide_standard_size,
                    icon = state.size?.isWide()?.not() ?: false
                ) {
                    // false requests the standard aspect and true, below, requests widescreen; the
                    // view model decides what that changes.
                    vm.setAspect(false)
                }

                ResourceLabeledButton(
                    titleResId = SlideString.slide_widescreen_size,
                    icon = state.size?.isWide() ?: false
                ) {
                    vm.setAspect(true)
                }

                ShowIcon()

                ShowSizedSample(8.dp)

                EditorsColorSchemeItem(
                    colorScheme = state.colorScheme,
                    checked = state.slidesCount > 0,
                    onClick = {
                        SettingsColorSchemesFragment.show(
                            fragmentManager = parentFragmentManager,
                            lifecycleOwner = this@SlideSettingsFragment) { bundle ->
                            if (bundle.containsKey("key_color_scheme_index")) vm.setColorScheme(bundle.getInt(
                                "key_color_scheme_index"
                            ))
                        }
                    }
                )

                ShowIcon()
            }
        }
    }

}

/*
 * Shows the editor's color schemes as a list of cards and reports which one the user picked.
 * ComposeContent gets a ColorSchemesViewModel from Koin and passes its state to
 * SettingsColorSchemesScreen, which lays out one ColorSchemeItem per scheme. Picking a card calls
 * the view model's select, posts the index as a fragment result under TAG_FRAGMENT_RESULT, and
 * then leaves the screen. A caller that wants the result must use the three-argument show, which
 * registers the listener before it opens the fragment.
 */
package lib.editors.gbase.ui.fragments.common.fragments

import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.AppScaffold
import app.ui.ClickableCard
import app.ui.ScreenHeader
import app.util.performTransaction
import app.util.withArguments as putArgs
import lib.editors.base.data.Color
import lib.editors.base.data.SColorScheme
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvvm.ColorSchemesState
import lib.editors.gbase.mvvm.ColorSchemesViewModel
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.ColorPalette
import org.koin.androidx.compose.koinViewModel

class SettingsColorSchemesFragment : BaseEditorsComposeFragment() {

    companion object {

        /**
         * Also serves as the back-stack name that show passes to performTransaction.
         */
        val TAG: String = SettingsColorSchemesFragment::class.java.simpleName

        /**
         * Public so that result listeners can read the chosen index out of the bundle passed to
         * onResult.
         */
        const val KEY_COLOR_SCHEME_INDEX = "key_color_scheme_index"
        private const val KEY_IS_RIBBON = "key_is_ribbon"
        /**
         * Request key shared by the listener registration in show and the setFragmentResult call
         * in the list's select callback; the two must match for the result to arrive.
         */
        private const val TAG_FRAGMENT_RESULT = "SettingsColorSchemesFragment"

        fun newInstance(isRibbon: Boolean = false): SettingsColorSchemesFragment {
            return SettingsColorSchemesFragment().putArgs(KEY_IS_RIBBON to isRibbon)
        }

        /**
         * A null manager makes this a silent no-op, so nothing is shown.
         */
        fun show(fragmentManager: FragmentManager?) {
            fragmentManager ?: return
            // Always builds a non-ribbon instance, so this path closes through backStack; ribbon
            // callers must add newInstance(true) themselves.
            // A tag puts the transaction on the back stack.
            fragmentManager.performTransaction(newInstance(), R.id.fragmentContainer, TAG)
        }

        fun show(
            fragmentManager: FragmentManager,
            lifecycleOwner: LifecycleOwner,
            onResult: (bundle: Bundle) -> Unit
        ) {
            // The listener is registered before the fragment is added, so the result is not
            // missed. The Fragment Result API delivers it only while lifecycleOwner is at least
            // STARTED, and a new registration for the same key replaces the previous listener.
            fragmentManager.setFragmentResultListener(TAG_FRAGMENT_RESULT, lifecycleOwner) { _, bundle ->
                onResult(bundle)
            }
            show(fragmentManager)
        }
    }

    /**
     * Lazy, so the arguments are read once, on first use in composition; missing arguments or a
     * missing key give false.
     */
    private val isRibbon by lazy {
        arguments?.getBoolean(KEY_IS_RIBBON) == true
    }
    
    @Composable
    private fun SettingsColorSchemesScreen(
        state: ColorSchemesState,
        onColorSchemeSelected: (Int) -> Unit
    ) {
        AppScaffold(
            topBar = {
                if (isRibbon) {
                    ScreenHeader(
                        modifier = Modifier.height(48.dp),
                        title = R.string.settings_color_schemes,
                        showBack = true,
                        onBack = ::dismiss
                    )
                } else {
                    ScreenHeader(
                        title = R.string.settings_color_schemes,
                        onBack = ::backStack
                    )
                }
            },
            content = {
                Column(
                    horizontalAlignment = Alignment.Start
                ) {
                    LazyColumn {
                        // An empty scheme array produces no rows. Each row's select runs three
                        // steps in order: it updates the view model, publishes the index on
                        // parentFragmentManager, which must be the manager the listener was
                        // registered on, and only then leaves the screen.
                        itemsIndexed(state.colorSchemes) { index, colorScheme ->
                            ColorSchemeItem(
                                item = colorScheme,
                                selected = state.selected == index,
                                last = index == state.colorSchemes.size - 1,
                                select = {
                                    onColorSchemeSelected(index)
                                    parentFragmentManager.setFragmentResult(
                                        TAG_FRAGMENT_RESULT,
                                        bundleOf(KEY_COLOR_SCHEME_INDEX to index)
                                    )
                                    backStack()
                                }
                            )
                        }
                    }
                }
            }
        )
    }

    @Composable
    fun ColorSchemeItem(
        item: SColorScheme,
        selected: Boolean,
        last: Boolean,
        select: () -> Unit
    ) {
        // The card's selected flag is computed from state.selected, so the highlight follows the
        // view model rather than the click itself.
        ClickableCard(
            selected = selected,
            onClick = select
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ColorPalette(item.colors)
                // maxLines = 1 keeps long names from growing the card height.
                Text(
                    text = getName(item.name, last),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    maxLines = 1
                )
            }
        }
    }


    @Preview
    @Composable
    private fun ColorSchemeItemPreview() {
        // Preview data: one color reused seven times, three identical schemes, the first one
        // selected, and a no-op selection handler.
        val color2 = Color(
            type = 1,
            value = 0,
            schemeId = -1,
            isAuto = false,
            r = 0,
            g = 0,
            b = 0,
            a = -1,
            colorMods = null,
        )
        val colorScheme = SColorScheme(
            name = "color scheme name",
            colors = arrayOf(
                color2,
                color2,
                color2,
                color2,
                color2,
                color2,
                color2,
            )
        )

        DocsTheme {
            SettingsColorSchemesScreen(
                state = ColorSchemesState(
                    selected = 0,
                    colorSchemes = arrayOf(
                        colorScheme,
                        colorScheme,
                        colorScheme,
                    )
                ),
                onColorSchemeSelected = {}
            )
        }
    }

    // The last scheme is the default one and is always shown under the Office name
    fun getName(name: String?, last: Boolean): String {
        // Only the last entry is relabelled, and only when its name is one of the two listed
        // defaults, null or empty. For example, a last entry named "Office" gets the Office string
        // resource, while "Median" at any position maps through getTranslate. An unknown name such
        // as "Custom" has no mapping and is shown unchanged.
        return if (last && (name == "Office"
                    || name == "Стандартная"
                    || name == null
                    || name.isEmpty())
        ) {
            return getString(R.string.color_scheme_office)
        } else {
            getTranslate(name)?.let { getString(it) } ?: name.toString()
        }
    }

    @StringRes
    private fun getTranslate(name: String?): Int? {
        // Matches exact, case-sensitive names only. Any other name yields null, which makes
        // getName fall back to the raw name.
        return when (name) {
            "Median" -> R.string.color_scheme_median
            "Module" -> R.string.color_scheme_module
            "Office" -> R.string.color_scheme_office
            "Origin" -> R.string.color_scheme_origin
            "Apex" -> R.string.color_scheme_apex
            "Flow" -> R.string.color_scheme_flow
            "Trek" -> R.string.color_scheme_trek
            "Civic" -> R.string.color_scheme_civic
            "Metro" -> R.string.color_scheme_metro
            "Oriel" -> R.string.color_scheme_oriel
            "Paper" -> R.string.color_scheme_paper
            "Urban" -> R.string.color_scheme_urban
            "Verve" -> R.string.color_scheme_verve
            "Technic" -> R.string.color_scheme_technic
            "Opulent" -> R.string.color_scheme_opulent
            "Foundry" -> R.string.color_scheme_foundry
            "Grayscale" -> R.string.color_scheme_grayscale
            "Concourse" -> R.string.color_scheme_concourse
            "Solstice" -> R.string.color_scheme_solstice
            "Aspect" -> R.string.color_scheme_aspect
            "Equity" -> R.string.color_scheme_equity
            else -> null
        }
    }

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Resolved through Koin in this composable's scope. collectAsStateWithLifecycle stops
        // collecting while the lifecycle is below STARTED and recomposes the screen on each new
        // state.
        val model = koinViewModel<ColorSchemesViewModel>()
        val state by model.state.collectAsStateWithLifecycle()
        SettingsColorSchemesScreen(
            state = state,
            onColorSchemeSelected = model::select
        )
    }
}

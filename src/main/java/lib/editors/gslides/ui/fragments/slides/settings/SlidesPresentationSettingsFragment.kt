/*
 * Renders a settings screen where the user picks standard or widescreen slide size and sees the
 * document's color scheme. The current size comes from the injected subject's stream, collected as
 * Compose state, so the selected row follows whatever size the subject last emitted. Choosing a
 * size first stores a ratio code through the preference tool, then calls the editor function
 * "changeSlideSize" with width, height and that same code. The companion object builds the
 * fragment and shows it in fragmentContainer, tagged with the class's simple name.
 */
package lib.editors.gslides.ui.fragments.slides.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import app.ui.AppDivider
import app.ui.AppHeaderItem
import app.ui.AppScaffold
import app.ui.AppSelectItem
import app.ui.AppTopBar
import app.ui.NestedColumn
import app.ui.VerticalSpacer
import lib.editors.base.data.FunctionObject
import lib.editors.base.data.SColorScheme
import lib.editors.gbase.ui.fragments.base.BaseEditorsComposeFragment
import lib.editors.gbase.ui.fragments.base.FragmentScope
import lib.editors.gbase.ui.views.compose.EditorsColorSchemeItem
import lib.editors.gslides.R
import lib.editors.gslides.managers.tools.SlidePreferenceTool
import lib.editors.gslides.rx.PresentationSizeSubject
import lib.editors.slides.data.PresentationSize
import lib.editors.slides.data.isWide
import lib.toolkit.base.managers.utils.FragmentUtils
import org.koin.android.ext.android.inject

class SlidesPresentationSettingsFragment : BaseEditorsComposeFragment() {

    private val preferencesTool by inject<SlidePreferenceTool>()
    private val presentationSizeSubject by inject<PresentationSizeSubject>()

    @Composable
    override fun FragmentScope.ComposeContent() {
        // Until the subject emits, both rows are judged against a 0x0 size.
        val sizePresentation by presentationSizeSubject.subject.collectAsState(
            initial = PresentationSize(0, 0)
        )
        AppScaffold(
            topBar = {
                AppTopBar(
                    title = R.string.slides_presentation_settings,
                    onBackAction = { topBarBackClick() }
                )
            },
            content = {
                NestedColumn {
                    // Remembered so the scheme survives recomposition; it stays null until the
                    // side effect below fills it.
                    val colorScheme = remember { mutableStateOf<SColorScheme?>(null) }

                    // SideEffect runs after every successful composition, and the
                    // isComposeHostLive check keeps it from reading the document controller
                    // otherwise; an empty or absent scheme list leaves null.
                    SideEffect {
                        if (presenter.isComposeHostLive) {
                            colorScheme.value =
                                presenter.documentController.colorSchemes?.firstOrNull()
                        }
                    }

                    AppHeaderItem(titleRes = R.string.slide_size)
                    // The ?.let with == true makes a null size leave this row unselected, so it is
                    // selected only for a known, non-wide size.
                    AppSelectItem(
                        titleRes = R.string.slide_standard_size,
                        selected = sizePresentation?.let { !it.isWide() } == true,
                        onClick = { setAspect(false) }
                    )
                    // No divider on this last size row because AppDivider follows it directly.
                    AppSelectItem(
                        titleRes = R.string.slide_widescreen_size,
                        selected = sizePresentation?.isWide() == true,
                        dividerVisible = false,
                        onClick = { setAspect(true) }
                    )
                    AppDivider()
                    VerticalSpacer(8.dp)
                    EditorsColorSchemeItem(
                        colorScheme = colorScheme.value,
                        onClick = { colorSchemeClick() }
                    )
                    AppDivider()
                }
            }
        )
    }

    /**
     * Height stays 6858000 in both branches and only the width changes: 12192000 for wide, 9144000
     * for standard. The ratio code saved to preferences is the one passed as the last argument,
     * keeping the two in step.
     */
    internal fun setAspect(wide: Boolean) {
        if (wide) {
            preferencesTool.setSlideAspectRatio(14)
            FunctionObject.call(
                CHANGE_SIZE_SLIDE_FUNC,
                12192000,
                6858000,
                14
            )
        } else {
            preferencesTool.setSlideAspectRatio(15)
            FunctionObject.call(CHANGE_SIZE_SLIDE_FUNC, 9144000, 6858000, 15)
        }
    }

    /**
     * Swaps sides for orientation: landscape uses the long side as width and 6858000 as height,
     * portrait the reverse. For example, a wide presentation in portrait gives 6858000 by 12192000
     * with code 14. A null presentation makes no call.
     */
    private fun setOrientation(presentation: PresentationSize?, isPortrait: Boolean) {
        if (presentation != null) {
            FunctionObject.call(
                CHANGE_SIZE_SLIDE_FUNC,
                if (isPortrait) {
                    6858000
                } else if (presentation.isWide()) {
                    12192000
                } else {
                    9144000
                },  //width
                if (isPortrait) {
                    if (presentation.isWide()) {
                        12192000
                    } else {
                        9144000
                    }
                } else {
                    6858000
                },  //height
                if (presentation.isWide()) {
                    14
                } else {
                    15
                } //slide_size_ratio
            )
        }
    }

    companion object {
        /**
         * Editor function name shared by setAspect and setOrientation.
         */
        private const val CHANGE_SIZE_SLIDE_FUNC = "changeSlideSize"

        /**
         * Tag passed when the fragment is shown.
         */
        val TAG: String = SlidesPresentationSettingsFragment::class.java.simpleName

        fun newInstance(): SlidesPresentationSettingsFragment {
            return SlidesPresentationSettingsFragment()
        }

        /**
         * A null manager means nothing is shown.
         */
        fun show(manager: FragmentManager?) {
            if (manager != null) {
                FragmentUtils.showFragment(
                    manager,
                    newInstance(),
                    R.id.fragmentContainer,
                    TAG,
                    true
                )
            }
        }
    }
}

/*
 * Renders the text wrapping settings as a Compose screen backed by TextWrappingViewModel.
 * ComposeContent collects the view model's state and the current measure unit from MeasureSubject,
 * then passes both to MainScreen along with the view model's setters as callbacks. MainScreen only
 * draws controls and reports edits through those callbacks. Picking a wrap style opens
 * WrapStylesFragment rather than changing state here.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import app.ui.AppScaffold
import app.ui.FloatSlider
import app.ui.NestedColumn
import app.ui.TitledCheckbox
import app.ui.TitledItem
import app.util.roundTo

import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.mvp.models.MeasureUnit
import lib.editors.gbase.mvp.models.WrapStyle
import lib.editors.gbase.mvp.models.settings.text.HAlignRowItem
import lib.editors.gbase.mvvm.TextWrappingState
import lib.editors.gbase.mvvm.TextWrappingViewModel
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * The title string resource is handed to the base property fragment.
 */
class TextWrappingFragment : BaseComposePropertyFragment(R.string.settings_table_wrap) {

    /**
     * Stateless screen: which controls appear depends only on the wrap style in state, and every
     * user edit leaves through one of the callbacks.
     */
    @Composable
    private fun MainScreen(
        state: TextWrappingState,
        measureUnit: MeasureUnit,
        onDistanceChange: (Double) -> Unit,
        onAlignChange: (Int) -> Unit,
        onWrapStyleClick: () -> Unit,
        onMoveWithTextChange: (Boolean) -> Unit,
        onAllowOverlapChange: (Boolean) -> Unit,
    ) {
        AppScaffold {
            NestedColumn {
                TitledItem(
                    title = R.string.settings_shape_wrap_style,
                    value = stringResource(state.wrapStyle.title),
                    onClick = onWrapStyleClick,
                )
                // The slider appears only when the current wrap style's distanceFromText flag is
                // set.
                if (state.wrapStyle.distanceFromText) {
                    // The stored distance is rounded to one decimal (12.34 becomes 12.3) before
                    // fromMm converts it to the display unit. A dragged value goes through
                    // measureUnit.convert with a Cm unit and is rounded to one decimal before
                    // reaching onDistanceChange.
                    FloatSlider(
                        titleRes = R.string.settings_table_distance_from_text,
                        value = measureUnit.fromMm(state.distanceFromText.roundTo(1)).toFloat(),
                        // Upper bound of the distance is given in millimetres
                        valueRange = 0.0f..measureUnit.fromMm(558.0).toFloat(),
                        decimals = 1,
                        unit = measureUnit.getSymbol(LocalContext.current),
                        onValueChange = {
                            onDistanceChange(measureUnit.convert(MeasureUnit.Cm(), it.toDouble()).roundTo(1))
                        },
                    )
                }
                // Inline wrapping hides the alignment row and both checkboxes.
                if (state.wrapStyle != WrapStyle.Inline) {
                    // No item is passed as selected here, and a tap forwards only the tapped
                    // item's key.
                    EditorsRowSingleOptionsItem(HAlignRowItem.shapeItems, null) { onAlignChange(it.key) }
                    TitledCheckbox(
                        title = R.string.settings_table_move_with_text,
                        checked = state.moveWithText,
                        onCheck = onMoveWithTextChange
                    )
                    TitledCheckbox(
                        title = R.string.editors_shape_wrap_allow_overlap,
                        checked = state.allowOverlap,
                        onCheck = onAllowOverlapChange
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun Preview() {
        // Sample state with Square wrapping and zero distance, drawn in centimetres with no-op
        // callbacks.
        val state = TextWrappingState(WrapStyle.Square, false, true, .0)
        DocsTheme {
            MainScreen(state, MeasureUnit.Cm(), {}, {}, {}, {}, {})
        }
    }

    @Composable
    override fun ComposeContent() {
        val model = getViewModel<TextWrappingViewModel>()
        val subject = get<MeasureSubject>()
        // Seeding with subject.current gives the first composition a unit before the flow emits.
        val measureState = subject.subject.collectAsState(subject.current)

        val value = model.state.collectAsState().value
        // While the view model state is null, nothing is drawn.
        value?.let {
            // Centimetres are used whenever no measure unit has been published.
            val measureUnit = measureState.value ?: MeasureUnit.Cm()
            // The wrap style callback opens WrapStylesFragment, and the other callbacks go
            // straight to view model setters.
            MainScreen(
                it,
                measureUnit,
                model::setDistance,
                model::setAlign,
                { showFragment(WrapStylesFragment.newInstance()) },
                model::setMoveWithText,
                model::setAllowOverlap
            )
        }
    }

    companion object {
        /**
         * Takes no arguments, so the screen depends only on the shared view model and measure
         * subject.
         */
        fun newInstance() = TextWrappingFragment()
    }
}

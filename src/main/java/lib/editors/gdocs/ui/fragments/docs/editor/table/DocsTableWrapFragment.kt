/*
 * Shows a property screen for how a table wraps with text: it reads wrap settings from a
 * Koin-provided view model and sends user choices back to it. ComposeContent collects the model's
 * state flow and hands the current snapshot, plus the model's setters, to a stateless
 * TableWrapContent. That content draws one button per wrap style, highlighting the current one,
 * and then shows extra controls for the chosen style. FLOW shows a distance slider and INLINE
 * shows an alignment picker. A preview renders the same content with FLOW state and no-op
 * callbacks.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.table

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.dp
import app.ui.FloatSlider
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import app.ui.stepperIcon as StepperIconTitleForOptions
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.TableWrapStyle
import lib.editors.gbase.mvvm.TableWrapState
import lib.editors.gbase.mvvm.TableWrapViewModel
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.views.compose.link.EditorsRowSingleOptionsItem
import lib.editors.gbase.ui.views.compose.link.RowOptionItem
import org.koin.androidx.compose.koinViewModel
import app.util.Dp
import app.util.roundTo

/**
 * The base class gets the screen title resource through its constructor.
 */
class DocsTableWrapFragment : BaseComposePropertyFragment(R.string.settings_table_wrap) {

    companion object {
        fun newInstance(): DocsTableWrapFragment = DocsTableWrapFragment()
    }

    @Composable
    override fun ComposeContent() {
        // The view model is resolved from Koin rather than built here.
        val viewModel: TableWrapViewModel = koinViewModel()
        // collectAsState recomposes this screen on each new state emission, so the highlighted
        // style and the extra controls follow the model.
        val state by viewModel.state.collectAsState()
        // Passing method references keeps TableWrapContent free of the view model, which lets the
        // preview call it with plain lambdas.
        TableWrapContent(
            state = state,
            onSetWrapStyle = viewModel::setWrapStyle,
            onDistanceChange = viewModel::setDistance,
            onAlignChange = viewModel::setAlign,
        )
    }

    @Composable
    private fun TableWrapContent(
        state: TableWrapState,
        onSetWrapStyle: (TableWrapStyle) -> Unit,
        onDistanceChange: (Double) -> Unit,
        onAlignChange: (Int) -> Unit,
    ) {
        NestedColumn {
            // The button whose style equals state.wrapStyle gets true for its icon flag, which
            // marks it as the current style.
            TableWrapStyle.entries.forEach { style ->
                ResourceLabeledButton(
                    titleResId = style.titleId,
                    painterResourceId = res().getIcon(style.icon),
                    icon = style == state.wrapStyle,
                    onClick = { onSetWrapStyle(style) },
                )
            }
            // The controls below the buttons depend on the current style.
            when (state.wrapStyle) {
                TableWrapStyle.FLOW -> {
                    // Slider works in converted units; the stored distance is converted back on change
                    FloatSlider(
                        labelRes = R.string.settings_table_distance_from_text,
                        value = Dp.dpToFloat(state.distanceFromText.roundTo(1)).toFloat(),
                        valueRange = 0f..Dp.dpToFloat(558.0).toFloat(),
                        unit = stringResource(R.string.review_cm),
                        onValueChange = { onDistanceChange(Dp.floatToNative(it)) }
                    )
                }
                TableWrapStyle.INLINE -> {
                    // Alignment keys are 0, 1 and 2. A click sends the tapped key to
                    // onAlignChange, and the option whose key equals state.alignment.value is
                    // shown as active.
                    val optionAlign = listOf(
                        RowOptionItem.newInstance("ic_hor_align_left", 0),
                        RowOptionItem.newInstance("ic_hor_align_center", 1),
                        RowOptionItem.newInstance("ic_horizontal_align_right", 2)
                    )
                    StepperIconTitleForOptions(R.string.settings_table_align)
                    EditorsRowSingleOptionsItem(
                        options = optionAlign,
                        active = state.alignment.value,
                        onClick = { onAlignChange(it.key) }
                    )
                    Spacer(modifier = Modifier.padding(vertical = 8.dp))
                }
            }
        }
    }

    @PreviewLightDark
    @Composable
    private fun TableWrapPreview() {
        PreviewScope {
            // Only the FLOW slider branch appears here; every other state field uses the
            // TableWrapState defaults.
            TableWrapContent(
                state = TableWrapState(
                    wrapStyle = TableWrapStyle.FLOW
                ),
                onSetWrapStyle = {},
                onDistanceChange = {},
                onAlignChange = {}
            )
        }
    }
}

/*
 * Builds the chart menu as Compose rows, each pushing a sub-screen onto this screen's stack with
 * showFragment. Which rows appear depends on the editor type. The delete button sends a
 * context-menu delete event through the editor, then asks the activity to close the bottom dialog.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.chart

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.AppArrowItem
import app.ui.NestedColumn
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.R
import lib.editors.gbase.managers.ui.Property
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import lib.editors.gbase.ui.fragments.common.fragments.property.shape.ReorderShapeFragment
import lib.editors.gbase.ui.interfaces.EditorType
import lib.editors.gbase.ui.interfaces.IEditorEventHandler
import lib.editors.gbase.ui.views.compose.EditorsErrorButton

/**
 * Settings of the selected chart: style, layout, axes, text wrapping (Docs), arrangement, delete.
 */
class ChartSettingsFragment : BaseComposePropertyFragment(R.string.settings_chart) {

    @Composable
    override fun ComposeContent() {
        // Read once per composition; the rows below branch on it.
        val type = editor.editorType
        AppScaffold {
            NestedColumn {
                AppArrowItem(title = R.string.settings_style) { showFragment(ChartStyleFragment.newInstance()) }
                AppArrowItem(title = R.string.settings_chart_layout) { showFragment(ChartLayoutFragment.newInstance()) }
                AppArrowItem(title = R.string.settings_chart_vertical_axis) { showFragment(ChartVerticalAxisFragment.newInstance()) }
                AppArrowItem(title = R.string.settings_chart_horizontal_axis) { showFragment(ChartHorizontalAxisFragment.newInstance()) }
                if (type == EditorType.Docs) {
                    AppArrowItem(title = R.string.settings_shape_text_wrapping) {
                        // If the factory has no WrapShape page, tapping this row does nothing.
                        stackObjectFragmentFactory.getProperty(Property.WrapShape)?.let { showFragment(it) }
                    }
                }
                // For example, Docs shows both the wrapping and arrange rows, Cells shows neither,
                // and any other editor type shows only arrange.
                if (type != EditorType.Cells) {
                    AppArrowItem(title = R.string.settings_shape_arrange) { showFragment(ReorderShapeFragment.newInstance()) }
                }
                EditorsErrorButton(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 16.dp),
                    title = stringResource(R.string.popup_delete),
                    onClick = {
                        editor.sendEvent(InternalEvent.Event(Events.KTEventTypeContextMenuDelete.value))
                        (activity as? IEditorEventHandler)?.onCloseBottomDialog()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The class's simple name, the same tag that showFragment gives the transaction.
         */
        val TAG: String = ChartSettingsFragment::class.java.simpleName

        fun newInstance(): ChartSettingsFragment = ChartSettingsFragment()
    }
}

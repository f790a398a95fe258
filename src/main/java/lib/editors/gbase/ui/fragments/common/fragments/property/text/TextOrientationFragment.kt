/*
 * Shows one button per orientation, marks the one matching the selection, and writes the choice to
 * either the table cells or the shape. StackSubject picks the target on each composition. The
 * current angle comes from the table state flow for cells, or from the shape subject for shapes;
 * both are collected even though only one is read. The angles 90 and -90 are shared by both paths:
 * setAngle maps them to a cell direction for tables and to a vert value for shapes.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.AppScaffold
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.base.cvalue.callJs
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.models.enums.c_oAscCellTextDirection
import lib.editors.gbase.models.enums.c_oAscVertDrawingText
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.mvp.models.TextOrientation
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ShapeSubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposePropertyFragment
import org.koin.android.ext.android.inject

/**
 * Text orientation of the selected shape or table cells: horizontal, rotated up or rotated down
 * (the orientations of the cell list that a shape or table cell can take).
 */
class TextOrientationFragment : BaseComposePropertyFragment(R.string.settings_text_orientation_title) {

    private val stackSubject: StackSubject by inject()
    private val shapeSubject: ShapeSubject by inject()
    private val onFocusSubject: OnFocusSubject by inject()

    @Composable
    override fun ComposeContent() {
        // A selection that counts as both table and shape is treated as a shape, so its
        // orientation goes through vert.
        val isTable = stackSubject.isTable() && !stackSubject.isShape()
        val shape by shapeSubject.subject.collectAsState(shapeSubject.current)
        val table by onFocusSubject.tableState.collectAsState()
        // For example, a cell with TBRL direction yields -90, which marks the rotated-down item.
        // Any other direction, or no table at all, yields 0.
        val currentAngle = if (isTable) {
            when (table?.cellsTextDirection) {
                c_oAscCellTextDirection.TBRL -> ANGLE_DOWN
                c_oAscCellTextDirection.BTLR -> ANGLE_UP
                else -> 0
            }
        } else {
            when (shape?.vert) {
                c_oAscVertDrawingText.vert.value -> ANGLE_DOWN
                c_oAscVertDrawingText.vert270.value -> ANGLE_UP
                else -> 0
            }
        }
        AppScaffold {
            NestedColumn {
                // Only cell items at 0, 90 or -90 are listed, since setAngle maps any other angle
                // back to horizontal.
                TextOrientation.cellItems.filter { it.angle in ANGLES }.forEach {
                    ResourceLabeledButton(
                        titleResId = it.title,
                        icon = currentAngle == it.angle,
                        painterResourceId = res().getIcon(it.icon),
                        selected = currentAngle == it.angle
                    ) { setAngle(it.angle, isTable) }
                }
            }
        }
    }

    private fun setAngle(angle: Int, isTable: Boolean) {
        if (isTable) {
            val direction = when (angle) {
                ANGLE_DOWN -> c_oAscCellTextDirection.TBRL
                ANGLE_UP -> c_oAscCellTextDirection.BTLR
                else -> c_oAscCellTextDirection.LRTB
            }
            callJs("tblApply", CTableProp(cellsTextDirection = direction))
        } else {
            val vert = when (angle) {
                ANGLE_DOWN -> c_oAscVertDrawingText.vert
                ANGLE_UP -> c_oAscVertDrawingText.vert270
                else -> c_oAscVertDrawingText.normal
            }
            eventComponent.setShapeProperty { this.vert = vert.value }
        }
    }

    companion object {
        private const val ANGLE_UP = 90
        private const val ANGLE_DOWN = -90
        private val ANGLES = listOf(0, ANGLE_UP, ANGLE_DOWN)

        fun newInstance(): TextOrientationFragment = TextOrientationFragment()
    }
}

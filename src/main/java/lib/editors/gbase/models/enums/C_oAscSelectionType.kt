/*
 * Lists selection kinds coded 1 to 11, each one above its ordinal; for example, RangeCells is 1
 * and RangeFrozen is 11.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSelectionType(val value: Int) {
    RangeCells(1),
    RangeCol(2),
    RangeRow(3),
    RangeMax(4),
    RangeImage(5),
    RangeChart(6),
    RangeShape(7),
    RangeSlicer(8),
    RangeShapeText(9),
    RangeChartText(10),
    RangeFrozen(11)
}

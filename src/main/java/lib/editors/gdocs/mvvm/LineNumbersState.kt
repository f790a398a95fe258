/*
 * Line-numbering props with their measure unit, defaulting to empty props and centimetres.
 */
package lib.editors.gdocs.mvvm

import lib.editors.gbase.mvp.models.MeasureUnit

data class LineNumbersState(
    val props: LineNumbersProps = LineNumbersProps(),
    val measureUnit: MeasureUnit = MeasureUnit.Cm(),
)

/*
 * Two stroke codes: STROKE_NONE 0 and STROKE_COLOR 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscStrokeType(val value: Int) {
    STROKE_NONE(0x00),
    STROKE_COLOR(0x01)
}

/*
 * Four join codes 0 to 3; Empty is 0 and Miter is 3.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class LineJoinType(
    val value: Int,
) {
    Empty(0x00),
    Round(0x01),
    Bevel(0x02),
    Miter(0x03),
}

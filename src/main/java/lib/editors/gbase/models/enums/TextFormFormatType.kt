/*
 * Five format kinds coded 0 to 4; None is 0 and RegExp is 4.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class TextFormFormatType(
    val value: Int,
) {
    None(0),
    Digit(1),
    Letter(2),
    Mask(3),
    RegExp(4),
}

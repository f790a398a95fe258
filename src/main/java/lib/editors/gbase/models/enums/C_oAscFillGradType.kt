/*
 * Two gradient codes starting at 1: GRAD_LINEAR 1 and GRAD_PATH 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscFillGradType(val value: Int) {
    GRAD_LINEAR(0x01),
    GRAD_PATH(0x02)
}

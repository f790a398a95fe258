/*
 * Four review display modes coded 0 to 3 in declaration order.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscDisplayModeInReview(val value: Int) {
    Edit(0x00),
    Final(0x01),
    Original(0x02),
    Simple(0x03)
}

/*
 * Three codes: None 0, Drop 1 and Margin 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscDropCap(val value: Int) {
    None(0x00),
    Drop(0x01),
    Margin(0x02)
}

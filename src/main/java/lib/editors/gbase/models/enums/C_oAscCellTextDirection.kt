/*
 * Three text direction codes: LRTB 0, TBRL 1 and BTLR 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscCellTextDirection(val value: Int) {
    LRTB(0x00),
    TBRL(0x01),
    BTLR(0x02)
}

/*
 * Lists data label positions coded 0x00 to 0x0a; none is 0 and show takes the last code.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscChartDataLabelsPos(val value: Int) {
    none(0x00),
    b(0x01),
    bestFit(0x02),
    ctr(0x03),
    inBase(0x04),
    inEnd(0x05),
    l(0x06),
    outEnd(0x07),
    r(0x08),
    t(0x09),
    show(0x0a)
}

/*
 * Three codes: Baseline 0, SubScript 1 and SuperScript 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class vertalign(val value: Int) {
    Baseline(0x00),
    SubScript(0x01),
    SuperScript(0x02)
}

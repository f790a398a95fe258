/*
 * Two codes: auto 0 and fixed 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscValAxisRule(val value: Int) {
    auto(0x00),
    fixed(0x01)
}

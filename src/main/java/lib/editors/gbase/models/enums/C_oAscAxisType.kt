/*
 * Four axis kinds coded 0 to 3; valValue holds code 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscAxisType(val value: Int) {
    date(0x00),
    cat(0x01),
    valValue(0x02),
    ser(0x03)
}

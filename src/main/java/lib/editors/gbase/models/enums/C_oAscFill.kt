/*
 * Lists fill kinds coded 0x00 to 0x06; FILL_TYPE_NONE is 0, and FILL_TYPE_NOFILL has its own
 * separate code, 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscFill(val value: Int) {
    FILL_TYPE_NONE(0x00),
    FILL_TYPE_BLIP(0x01),
    FILL_TYPE_NOFILL(0x02),
    FILL_TYPE_SOLID(0x03),
    FILL_TYPE_GRAD(0x04),
    FILL_TYPE_PATT(0x05),
    FILL_TYPE_GRP(0x06)
}

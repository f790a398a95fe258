/*
 * Three action kinds coded 0 to 2: Information, BlockInteraction and Empty.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscAsyncActionType(val value: Int) {
    Information(0x00),
    BlockInteraction(0x01),
    Empty(0x02)
}

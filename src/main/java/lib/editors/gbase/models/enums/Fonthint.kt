/*
 * Three hint codes: Default 0, CS 1 and EastAsia 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class fonthint(val value: Int) {
    Default(0x00),
    CS(0x01),
    EastAsia(0x02)
}

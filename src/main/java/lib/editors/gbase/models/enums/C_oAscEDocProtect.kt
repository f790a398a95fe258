/*
 * Five protection modes coded 0 to 4; None takes code 2, not 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscEDocProtect(val value: Int) {
    Comments(0x00),
    Forms(0x01),
    None(0x02),
    ReadOnly(0x03),
    TrackedChanges(0x04)

}

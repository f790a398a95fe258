/*
 * Four codes 0 to 3; majorMinor's 3 equals major 1 plus minor 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscGridLinesSettings(val value: Int) {
    none(0x00),
    major(0x01),
    minor(0x02),
    majorMinor(0x03)
}

/*
 * Lists axis display units coded 0x00 to 0x0a but not ordered by size; THOUSANDS takes the highest
 * code, after CUSTOM.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscValAxUnits(val value: Int) {
    none(0x00),
    BILLIONS(0x01),
    HUNDRED_MILLIONS(0x02),
    HUNDREDS(0x03),
    HUNDRED_THOUSANDS(0x04),
    MILLIONS(0x05),
    TEN_MILLIONS(0x06),
    TEN_THOUSANDS(0x07),
    TRILLIONS(0x08),
    CUSTOM(0x09),
    THOUSANDS(0x0a)
}

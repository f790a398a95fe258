/*
 * Lists border line styles coded 0x00 to 0x0d, so each value equals its ordinal, from None to
 * Thick.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscBorderStyles(val value: Int) {
    None(0x00),
    Double(0x01),
    Hair(0x02),
    DashDotDot(0x03),
    DashDot(0x04),
    Dotted(0x05),
    Dashed(0x06),
    Thin(0x07),
    MediumDashDotDot(0x08),
    SlantDashDot(0x09),
    MediumDashDot(0x0a),
    MediumDashed(0x0b),
    Medium(0x0c),
    Thick(0x0d)
}

/*
 * Lists clear targets coded 0x00 to 0x08.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscCleanOptions(val value: Int) {
    All(0x00),
    Text(0x01),
    Format(0x02),
    /**
     * Code 0x03 is unused, so from Formula on each value is its ordinal plus one.
     */
    Formula(0x04),
    Comments(0x05),
    Hyperlinks(0x06),
    Sparklines(0x07),
    SparklineGroups(0x08),
}

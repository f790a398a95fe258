/*
 * Lists content control kinds; values 0x00 to 0x05 follow the ordinals, then TOC jumps to 0x0A.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscContentControlSpecificType(val value: Int) {
    None(0x00),
    CheckBox(0x01),
    Picture(0x02),
    ComboBox(0x03),
    DropDownList(0x04),
    DateTime(0x05),
    TOC(0x0A),
    Complex(0x0B),
    Signature(0x0C)
}

/*
 * Lists line end shapes coded 0x0 to 0xA in declaration order; None is 0 and Slash is 0xA.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class LineEndType(
    val value: Int,
) {
    None(0x0),
    Arrow(0x1),
    Diamond(0x2),
    Oval(0x3),
    Stealth(0x4),
    Triangle(0x5),
    ReverseArrow(0x6),
    ReverseTriangle(0x7),
    Butt(0x8),
    Square(0x9),
    Slash(0xA),
}

/*
 * Lists numbering styles coded 0 to 7; None is 0, and RomanLowerDot takes 7 after the alpha
 * styles.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscListNumType(val value: Int) {
    None(0),
    ArabicDot(1),
    ArabicBracket(2),
    RomanUpperDot(3),
    AlphaUpperDot(4),
    AlphaLowerBracket(5),
    AlphaLowerDot(6),
    RomanLowerDot(7)
}

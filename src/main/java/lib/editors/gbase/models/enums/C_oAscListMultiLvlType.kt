/*
 * Four multilevel list kinds coded 0 to 3; None is 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscListMultiLvlType(val value: Int) {
    None(0),
    ArabicAlphaRoman(1),
    Arabic(2),
    Bulleted(3)
}

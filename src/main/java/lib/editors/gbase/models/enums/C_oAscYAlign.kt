/*
 * Six codes 0 to 5; Top takes the last code, 5.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscYAlign(val value: Int) {
    Bottom(0),
    Center(1),
    Inline(2),
    Inside(3),
    Outside(4),
    Top(5),
}

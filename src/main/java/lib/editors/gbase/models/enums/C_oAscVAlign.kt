/*
 * Five codes 0 to 4; Top takes the last code, 4.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscVAlign(val value: Int) {
    Bottom(0),
    Center(1),
    Dist(2),
    Just(3),
    Top(4)
}

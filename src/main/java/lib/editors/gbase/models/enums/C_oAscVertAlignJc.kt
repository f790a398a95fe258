/*
 * Three codes: Top 0, Center 1 and Bottom 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscVertAlignJc(val value: Int) {
    Top(0),
    Center(1),
    Bottom(2),

}

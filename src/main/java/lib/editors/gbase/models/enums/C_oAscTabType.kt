/*
 * Six tab kinds coded 0 to 5 in declaration order.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscTabType(val value: Int) {
    Bar(0),
    Center(1),
    Clear(2),
    Decimal(3),
    Num(4),
    Left(5),
}

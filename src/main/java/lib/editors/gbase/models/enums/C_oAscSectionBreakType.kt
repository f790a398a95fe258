/*
 * Five break kinds coded 0 to 4 in declaration order.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSectionBreakType(val value: Int) {
    NextPage(0),
    OddPage(1),
    EvenPage(2),
    Continuous(3),
    Column(4)
}

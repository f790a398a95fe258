/*
 * Three move states: NoMove 0, MoveTo 1 and MoveFrom 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscRevisionsMove(val value: Int) {
    NoMove(0),
    MoveTo(1),
    MoveFrom(2)
}

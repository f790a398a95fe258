/*
 * Five codes 0 to 4: Center, Inside, Left, Outside and Right.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscXAlign(val value: Int) {
    Center(0),
    Inside(1),
    Left(2),
    Outside(3),
    Right(4)
}

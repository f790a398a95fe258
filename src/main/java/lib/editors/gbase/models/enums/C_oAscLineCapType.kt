/*
 * Three cap styles: Flat 0, Round 1 and Square 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscLineCapType(val value: Int) {
    Flat(0),
    Round(1),
    Square(2)
}

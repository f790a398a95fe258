/*
 * Three codes starting at 1, so each value is its ordinal plus one.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscFindLookIn(val value: Int) {
    Formulas(0x01),
    Value(0x02),
    Annotations(0x03)
}

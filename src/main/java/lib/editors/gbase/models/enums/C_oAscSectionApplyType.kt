/*
 * Three scopes: Current 0, ToEnd 1 and All 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSectionApplyType(val value: Int) {
    Current(0),
    ToEnd(1),
    All(2)
}

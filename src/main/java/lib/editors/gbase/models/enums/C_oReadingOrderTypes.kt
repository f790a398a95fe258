/*
 * Three codes: Context 0, LTR 1 and RTL 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oReadingOrderTypes(val value: Int) {
    Context(0),
    LTR(1),
    RTL(2),
}

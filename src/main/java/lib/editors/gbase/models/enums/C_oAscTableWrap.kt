/*
 * Two codes: Inline 0 and Wrap 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscTableWrap(val value: Int) {
    Inline(0),
    Wrap(1)
}

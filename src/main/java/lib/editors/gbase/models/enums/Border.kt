/*
 * Two border codes: None is 0 and Single is 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class border (val value: Int) {
    None(0x0000),
    Single(0x0001)
}

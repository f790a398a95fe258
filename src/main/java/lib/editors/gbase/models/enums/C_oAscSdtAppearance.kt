/*
 * Two appearance codes starting at 1: Frame 1 and Hidden 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSdtAppearance(val value: Int) {
    Frame(1),
    Hidden(2)
}

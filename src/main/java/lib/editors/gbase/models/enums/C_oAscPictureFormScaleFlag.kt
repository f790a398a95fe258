/*
 * Four scale flags coded 0 to 3: Always, Bigger, Smaller and Never.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscPictureFormScaleFlag(val value: Int) {
    Always(0),
    Bigger(1),
    Smaller(2),
    Never(3)
}

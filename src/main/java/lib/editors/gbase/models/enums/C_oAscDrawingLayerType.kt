/*
 * Four layering commands coded 0 to 3 in declaration order.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscDrawingLayerType(val value: Int) {
    BringToFront(0x00),
    BringForward(0x01),
    SendToBack(0x02),
    SendBackward(0x03)
}

/*
 * Lists slide transition kinds coded 0 to 10; None is 0 and Random is 10.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscSlideTransitionTypes(val value: Int) {
    None(0),
    Fade(1),
    Push(2),
    Wipe(3),
    Split(4),
    UnCover(5),
    Cover(6),
    Clock(7),
    Zoom(8),
    Morph(9),
    Random(10)
}

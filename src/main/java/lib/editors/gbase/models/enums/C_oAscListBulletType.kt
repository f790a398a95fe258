/*
 * Lists bullet kinds coded 0 to 7 in declaration order; None is 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscListBulletType(val value: Int) {
    None(0),
    Dot(1),
    Circle(2),
    Rect(3),
    Pict(4),
    Diamonds(5),
    Arrow(6),
    Check(7)
}

/*
 * Lists content-control button kinds, coded 0 to 4 in declaration order.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class CCButtonType(
    val value: Int,
) {
    Name(0),
    Toc(1),
    Image(2),
    Combo(3),
    Date(4),
}

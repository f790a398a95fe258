/*
 * Lists rectangle alignment codes 0 to 10 in declaration order, starting from B at 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class RECT_ALIGN(
    val value: Int,
) {
    B(0),
    BL(1),
    BR(2),
    CTR(3),
    L(4),
    R(5),
    T(6),
    TL(7),
    TR(8),
    sysDashDotDot(9),
    sysDot(10),
}

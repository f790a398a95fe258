/*
 * Lists dash styles in name order, coded 0 to 10, so solid sits at 6 rather than 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oDashType(val value: Int) {
    dash(0),
    dashDot(1),
    dot(2),
    lgDash(3),
    lgDashDot(4),
    lgDashDotDot(5),
    solid(6),
    sysDash(7),
    sysDashDot(8),
    sysDashDotDot(9),
    sysDot(10),
}

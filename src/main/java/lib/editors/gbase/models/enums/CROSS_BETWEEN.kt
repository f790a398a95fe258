/*
 * Two codes carried in value: BETWEEN is 0 and MID_CAT is 1.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class CROSS_BETWEEN(
    val value: Int,
) {
    BETWEEN(0),
    MID_CAT(1),
}

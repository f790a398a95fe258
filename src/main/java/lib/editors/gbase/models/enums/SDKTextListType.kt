/*
 * Three list types whose value is a string, not an integer: bullet, number and remove.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class SDKTextListType(
    val value: String,
) {
    Bullet("bullet"),
    Number("number"),
    Remove("remove"),
}

/*
 * Three width rules: AtLeast 0, Auto 1 and Exact 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class CombFormWidthRule(
    val value: Int,
) {
    AtLeast(0),
    Auto(1),
    Exact(2),
}

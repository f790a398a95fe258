/*
 * Three form kinds: Custom 0, Telephone 1 and Email 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class ComplexFormType(
    val value: Int,
) {
    Custom(0),
    Telephone(1),
    Email(2),
}

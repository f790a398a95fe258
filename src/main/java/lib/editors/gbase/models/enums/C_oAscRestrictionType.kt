/*
 * Restriction codes: None is 0, then the single bits 1, 2, 4 and 128.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscRestrictionType(val value: Int) {
    None(0),
    OnlyForms(1),
    OnlyComments(2),
    OnlySignatures(4),
    View(128)
}

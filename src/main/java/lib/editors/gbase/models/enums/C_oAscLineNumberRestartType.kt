/*
 * Three restart modes coded 1 to 3, with nothing at 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscLineNumberRestartType(val value: Int) {
    Continuous(1),
    NewPage(2),
    NewSection(3)
}

/*
 * Three suffix codes: None 0, Space 1 and Tab 2.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscNumberingSuff(val value: Int) {
    None(0),
    Space(1),
    Tab(2)
}

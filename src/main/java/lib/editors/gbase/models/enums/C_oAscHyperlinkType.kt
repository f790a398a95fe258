/*
 * Three link kinds coded 1 to 3, with no entry for 0.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscHyperlinkType(val value: Int) {
    WebLink(0x01),
    RangeLink(0x02),
    FileLink(0x03)
}

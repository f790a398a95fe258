/*
 * Three style kinds coded 1 to 3: Paragraph, Numbering and Table.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class styletype(val value: Int) {
    Paragraph(0x01),
    Numbering(0x02),
    Table(0x03)
}

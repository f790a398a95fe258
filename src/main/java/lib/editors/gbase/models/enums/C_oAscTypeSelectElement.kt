/*
 * Lists selectable element kinds coded 0 to 14 with no gaps, so each value equals its ordinal,
 * from Paragraph to Annot.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscTypeSelectElement(val value: Int) {
    Paragraph(0),
    Table(1),
    Image(2),
    Header(3),
    Hyperlink(4),
    SpellCheck(5),
    Shape(6),
    Slide(7),
    Chart(8),
    Math(9),
    MailMerge(10),
    ContentControl(11),
    Animation(12),
    Text(13),
    Annot(14);
}

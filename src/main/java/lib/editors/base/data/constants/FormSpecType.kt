/*
 * Pairs form field kinds with integer codes, which skip 6–9 and 11.
 */
package lib.editors.base.data.constants

enum class FormSpecType(val type: Int) {
    None(0),
    CheckBox(1),
    Picture(2),
    ComboBox(3),
    DropDownList(4),
    DateTime(5),
    TOC(10),
    Signature(12)
}

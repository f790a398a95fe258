/*
 * Maps each list numbering style to a fixed integer code held in format.
 */
package lib.editors.base.data.constants

enum class NumberingFormat(val format: Int) {
    Decimal(0x0d),
    LowerRoman(0x2f),
    UpperRoman(0x3d),
    LowerLetter(0x2e),
    UpperLetter(0x3c)
}

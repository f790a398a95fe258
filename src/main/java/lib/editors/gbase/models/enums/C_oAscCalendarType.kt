/*
 * Lists calendar kinds in name order, coded 0x00 to 0x0c, which puts None at 0x0a rather than
 * first.
 */
package lib.editors.gbase.models.enums

import lib.editors.base.cvalue.CValueEnum

@CValueEnum
enum class c_oAscCalendarType(val value: Int) {
    Gregorian(0x00),
    GregorianArabic(0x01),
    GregorianMeFrench(0x02),
    GregorianUs(0x03),
    GregorianXlitEnglish(0x04),
    GregorianXlitFrench(0x05),
    Hebrew(0x06),
    Hijri(0x07),
    Japan(0x08),
    Korea(0x09),
    None(0x0a),
    Saka(0x0b),
    Taiwan(0x0c)
}

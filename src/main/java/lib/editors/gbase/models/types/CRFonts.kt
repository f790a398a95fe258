/*
 * Maps eight optional font name strings (ascii, eastAsia, hAnsi, cS and their theme variants) plus
 * a fonthint to a CValue object and back. The cValue getter builds a new object on every access
 * and writes each field under a capitalised property key. fromCValue reads those same keys and
 * rebuilds the data class, so the key strings in both methods must stay in step.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.fonthint

@CValueObject
data class CRFonts(
    val ascii: String? = null,
    val eastAsia: String? = null,
    val hAnsi: String? = null,
    val cS: String? = null,
    val asciiTheme: String? = null,
    val eastAsiaTheme: String? = null,
    val hAnsiTheme: String? = null,
    val cSTheme: String? = null,
    val hint: fonthint = fonthint.Default
) : ICValue {
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            var asciiTemp = ascii?.let { CValue.fromString(it) }
            // A null string becomes an explicit CValue null, so each of the nine keys is set on
            // the object whether or not the field has a value; the same pattern repeats for every
            // string field below.
            asciiTemp = if (asciiTemp == null) CValue.createNull() else asciiTemp
            setProperty("Ascii", asciiTemp)

            var eastAsiaTemp = eastAsia?.let { CValue.fromString(it) }
            eastAsiaTemp = if (eastAsiaTemp == null) CValue.createNull() else eastAsiaTemp
            setProperty("EastAsia", eastAsiaTemp)

            var hAnsiTemp = hAnsi?.let { CValue.fromString(it) }
            hAnsiTemp = if (hAnsiTemp == null) CValue.createNull() else hAnsiTemp
            setProperty("HAnsi", hAnsiTemp)

            var cSTemp = cS?.let { CValue.fromString(it) }
            cSTemp = if (cSTemp == null) CValue.createNull() else cSTemp
            setProperty("CS", cSTemp)

            var asciiThemeTemp = asciiTheme?.let { CValue.fromString(it) }
            asciiThemeTemp = if (asciiThemeTemp == null) CValue.createNull() else asciiThemeTemp
            setProperty("AsciiTheme", asciiThemeTemp)

            var eastAsiaThemeTemp = eastAsiaTheme?.let { CValue.fromString(it) }
            eastAsiaThemeTemp = if (eastAsiaThemeTemp == null) CValue.createNull() else eastAsiaThemeTemp
            setProperty("EastAsiaTheme", eastAsiaThemeTemp)

            var hAnsiThemeTemp = hAnsiTheme?.let { CValue.fromString(it) }
            hAnsiThemeTemp = if (hAnsiThemeTemp == null) CValue.createNull() else hAnsiThemeTemp
            setProperty("HAnsiTheme", hAnsiThemeTemp)

            var cSThemeTemp = cSTheme?.let { CValue.fromString(it) }
            cSThemeTemp = if (cSThemeTemp == null) CValue.createNull() else cSThemeTemp
            setProperty("CSTheme", cSThemeTemp)

            // Lists and enums are converted by different helpers
            var hintTemp = hint?.let { value ->
                if ((value as Any) is List<*>) convertListToCValue(value as List<*>) else convertEnumToCValue(value)
            }
            // With a fonthint value such as fonthint.Default, the List check fails, so
            // convertEnumToCValue supplies the CValue stored under "Hint".
            hintTemp = if (hintTemp == null) CValue.createNull() else hintTemp
            setProperty("Hint", hintTemp)
        }
    }

    companion object {
        fun fromCValue(cValue: CValue): CRFonts {
            // Kotlin's use closes the incoming CValue when the block finishes, so callers must not
            // touch it after this call. Each getProperty result is likewise closed right after it
            // is converted.
            return cValue.use { it ->
                val ascii: String? = it.getProperty("Ascii").use { p -> p.fromCValue(String::class) as String? }
                val eastAsia: String? = it.getProperty("EastAsia").use { p -> p.fromCValue(String::class) as String? }
                val hAnsi: String? = it.getProperty("HAnsi").use { p -> p.fromCValue(String::class) as String? }
                val cS: String? = it.getProperty("CS").use { p -> p.fromCValue(String::class) as String? }
                val asciiTheme: String? = it.getProperty("AsciiTheme").use { p -> p.fromCValue(String::class) as String? }
                val eastAsiaTheme: String? = it.getProperty("EastAsiaTheme").use { p -> p.fromCValue(String::class) as String? }
                val hAnsiTheme: String? = it.getProperty("HAnsiTheme").use { p -> p.fromCValue(String::class) as String? }
                val cSTheme: String? = it.getProperty("CSTheme").use { p -> p.fromCValue(String::class) as String? }
                // hint is typed non-null, so the converted "Hint" property is assigned directly,
                // with no nullable cast as the string fields use.
                val hint: fonthint = it.getProperty("Hint").use { p -> p.fromCValue(fonthint::class) }
                CRFonts(ascii = ascii, eastAsia = eastAsia, hAnsi = hAnsi, cS = cS, asciiTheme = asciiTheme, eastAsiaTheme = eastAsiaTheme, hAnsiTheme = hAnsiTheme, cSTheme = cSTheme, hint = hint)
            }
        }
    }
}

/*
 * Maps a hyperlink description between this data class and a CValue object, much like the other
 * model types here. The getter writes seven PascalCase keys and gives a null CValue for each unset
 * field. fromCValue reads those keys back in the same order and closes each property and the
 * argument itself as it goes. Renaming a key on one side only breaks the round trip for that
 * field.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscHyperlinkType

@CValueObject
data class asc_CHyperlink(
    val type: c_oAscHyperlinkType? = null,
    val hyperlinkUrl: String? = null,
    val tooltip: String? = null,
    val location: String? = null,
    val sheet: String? = null,
    val range: String? = null,
    val text: String? = null
) : ICValue {
    /**
     * Every read of cValue allocates a new object, so a caller that reads it twice gets two
     * separate CValues to manage.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            setProperty("Type", type?.let { convertEnumToCValue(it) } ?: CValue.createNull())
            setProperty("HyperlinkUrl", hyperlinkUrl?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Tooltip", tooltip?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Location", location?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Sheet", sheet?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Range", range?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Text", text?.let { CValue.fromString(it) } ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): asc_CHyperlink {
            // The passed CValue is consumed here: use closes it after the seven properties have
            // been read, even if a conversion throws.
            cValue.use { _ ->
                val type = cValue.getProperty("Type").use { it.fromCValue<c_oAscHyperlinkType>(c_oAscHyperlinkType::class) }
                val hyperlinkUrl = cValue.getProperty("HyperlinkUrl").use { it.fromCValue<String>(String::class) }
                val tooltip = cValue.getProperty("Tooltip").use { it.fromCValue<String>(String::class) }
                val location = cValue.getProperty("Location").use { it.fromCValue<String>(String::class) }
                val sheet = cValue.getProperty("Sheet").use { it.fromCValue<String>(String::class) }
                val range = cValue.getProperty("Range").use { it.fromCValue<String>(String::class) }
                val text = cValue.getProperty("Text").use { it.fromCValue<String>(String::class) }
                // Named arguments keep each value on the right field, since six of the seven
                // parameters are String? and a positional swap would still compile.
                return asc_CHyperlink(
                    type = type,
                    hyperlinkUrl = hyperlinkUrl,
                    tooltip = tooltip,
                    location = location,
                    sheet = sheet,
                    range = range,
                    text = text
                )
            }
        }
    }
}

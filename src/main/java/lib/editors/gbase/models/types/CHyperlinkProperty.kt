/*
 * Carries a hyperlink's text, target value and tooltip to and from a CValue object under the keys
 * Text, Value and ToolTip. Only the text may be null, and it travels as a CValue null.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CHyperlinkProperty(
    val text: String? = null,
    val propvalue: String = "",
    val toolTip: String = "",
) : ICValue {

    /**
     * The Kotlin field propvalue is written under the key Value, and fromCValue passes that key's
     * value back into the same constructor position.
     */
    override val cValue: CValue
        get() {
            val hl = CValue.createObject().apply {
                val vT = text?.let { CValue.fromString(it) }
                    ?: CValue.createNull()
                setProperty("Text", vT)
                setProperty("Value", CValue.fromString(propvalue) ?: CValue.createNull())
                setProperty("ToolTip", CValue.fromString(toolTip) ?: CValue.createNull())
            }
            return hl
        }

    companion object {
        fun fromCValue(cValue: CValue): CHyperlinkProperty {
            // Consumes the argument: it and every property handle are closed once decoding
            // finishes. Value and ToolTip must decode to strings, or the casts throw.
            return cValue.use { obj ->
                val text = obj.getProperty("Text").use { prop ->
                    fromCValue(prop, String::class)
                }
                val value = obj.getProperty("Value").use { prop ->
                    fromCValue(prop, String::class)
                } as String
                val toolTip = obj.getProperty("ToolTip").use { prop ->
                    fromCValue(prop, String::class)
                } as String

                return CHyperlinkProperty(text, value, toolTip)
            }
        }
    }
}

/*
 * Converts search settings, a text and two optional flags, to and from a CValue object keyed by
 * capitalized property names. The cValue getter builds a fresh object on each read, and fromCValue
 * reads the same three keys back.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CSearchSettings(
    val text: String? = null, val matchCase: Boolean? = null, val wholeWords: Boolean? = null
) : ICValue {

    override val cValue: CValue
        get() {
            val obj = CValue.createObject()
            // A null field is written as an explicit null property rather than left out, so
            // CSearchSettings(text = "abc") yields Text "abc" with MatchCase and WholeWords set to
            // null.
            obj.setProperty("Text", text?.let { CValue.fromString(it) } ?: CValue.createNull())
            obj.setProperty("MatchCase", matchCase?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            obj.setProperty("WholeWords", wholeWords?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            return obj
        }

    companion object {
        fun fromCValue(cValue: CValue): CSearchSettings {
            with(cValue) {
                // The source value and each property value are closed once read
                use {
                    var text: String?
                    var matchCase: Boolean?
                    var wholeWords: Boolean?
                    getProperty("Text").apply {
                        use {
                            // Inside apply the receiver is the property value, so this resolves to
                            // the imported fromCValue extension taking a KClass, not to this
                            // companion method.
                            text = fromCValue(String::class)
                        }
                    }
                    getProperty("MatchCase").apply {
                        use {
                            matchCase = fromCValue(Boolean::class)
                        }
                    }
                    getProperty("WholeWords").apply {
                        use {
                            wholeWords = fromCValue(Boolean::class)
                        }
                    }
                    return CSearchSettings(text, matchCase, wholeWords)
                }
            }
        }
    }
}

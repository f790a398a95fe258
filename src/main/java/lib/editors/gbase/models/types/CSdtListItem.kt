/*
 * Holds one display-text/value pair of a list content control and converts it to and from a CValue
 * object with the keys DisplayText and Value.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CSdtListItem(
    val displayText: String = "",
    val propvalue: String = ""
) : ICValue {

    // Преобразование в CValue
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            setProperty("DisplayText", CValue.fromString(displayText) ?: CValue.createNull())
            // The Kotlin field propvalue is stored under the key Value, and fromCValue reads it
            // from that same key.
            setProperty("Value", CValue.fromString(propvalue) ?: CValue.createNull())
        }
    }

    companion object {
        fun fromCValue(cValue: CValue): CSdtListItem = with(cValue) {
            use {
                // Both fields default to an empty string, so a pair built with no arguments still
                // writes two string properties rather than nulls.
                CSdtListItem(
                    displayText = getProperty("DisplayText").use { it.fromCValue(String::class) },
                    propvalue = getProperty("Value").use { it.fromCValue(String::class) }
                )
            }
        }
    }
}

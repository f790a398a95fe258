/*
 * Converts a combo box property set, made of an auto-fit flag and a list of CSdtListItem entries,
 * to and from a CValue object with AutoFit and Items keys. The conversion follows the same
 * write-all-keys and read-back pattern as the checkbox properties.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValue.Companion.createNull
import lib.editors.base.cvalue.CValue.Companion.createObject
import lib.editors.base.cvalue.CValue.Companion.fromBoolean
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CSdtComboBoxPr(
    val autoFit: Boolean? = null,
    val items: List<CSdtListItem> = emptyList(),
) : ICValue {

    override val cValue: CValue get() {
        val result = createObject()
        result.setProperty("AutoFit", autoFit?.let { fromBoolean(it) } ?: createNull())
        // The result of convertListToCValue is stored as it is, and Items gets a null CValue only
        // when that call returns null. An empty list is still passed to the converter rather than
        // skipped.
        result.setProperty("Items", items.convertListToCValue() ?: createNull())
        return result
    }

    companion object {
        fun fromCValue(cValue: CValue): CSdtComboBoxPr = cValue.use {
            CSdtComboBoxPr(
                autoFit = it.getProperty("AutoFit").use { res -> res.fromCValue<Boolean?>() },
                items = it.getProperty("Items").use { res ->
                    res.fromCValue<List<CSdtListItem>>()
                }
            )
        }
    }
}

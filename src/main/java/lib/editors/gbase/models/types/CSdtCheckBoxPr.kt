/*
 * Maps a checkbox content-control property set to and from a CValue object with seven named
 * properties. Building cValue creates a new object and writes every property, using a null CValue
 * for each absent field, so the object always carries all seven keys. fromCValue reads the same
 * keys back into a new instance, converting each through fromCValue for its nullable type, so both
 * set and unset fields survive a round trip.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValue.Companion.createNull
import lib.editors.base.cvalue.CValue.Companion.createObject
import lib.editors.base.cvalue.CValue.Companion.fromBoolean
import lib.editors.base.cvalue.CValue.Companion.fromInt
import lib.editors.base.cvalue.CValue.Companion.fromString
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CSdtCheckBoxPr(
    val checked: Boolean? = null,
    val checkedSymbol: Int? = null,
    val checkedFont: String? = null,
    val uncheckedSymbol: Int? = null,
    val uncheckedFont: String? = null,
    val groupKey: String? = null,
    val choiceName: String? = null,
) : ICValue {

    /**
     * This getter builds a new object on each access. For example, checked = true with every other
     * field unset gives Checked as a boolean and the other six keys as null values.
     */
    override val cValue: CValue get() {
        val result = createObject()
        // Each key is the field name with a capital first letter. fromCValue below must use the
        // same spelling, or the value reads back as null.
        result.setProperty("Checked", checked?.let { fromBoolean(it) } ?: createNull())
        result.setProperty("CheckedSymbol", checkedSymbol?.let { fromInt(it) } ?: createNull())
        result.setProperty("CheckedFont", checkedFont?.let { fromString(it) } ?: createNull())
        result.setProperty("UncheckedSymbol", uncheckedSymbol?.let { fromInt(it) } ?: createNull())
        result.setProperty("UncheckedFont", uncheckedFont?.let { fromString(it) } ?: createNull())
        result.setProperty("GroupKey", groupKey?.let { fromString(it) } ?: createNull())
        result.setProperty("ChoiceName", choiceName?.let { fromString(it) } ?: createNull())
        return result
    }

    companion object {
        /**
         * Each property is fetched and converted inside its own use block, nested within the use
         * of the incoming value.
         */
        fun fromCValue(cValue: CValue): CSdtCheckBoxPr = cValue.use {
            CSdtCheckBoxPr(
                checked = it.getProperty("Checked").use { res -> res.fromCValue<Boolean?>() },
                checkedSymbol = it.getProperty("CheckedSymbol").use { res -> res.fromCValue<Int?>() },
                checkedFont = it.getProperty("CheckedFont").use { res -> res.fromCValue<String?>() },
                uncheckedSymbol = it.getProperty("UncheckedSymbol").use { res -> res.fromCValue<Int?>() },
                uncheckedFont = it.getProperty("UncheckedFont").use { res -> res.fromCValue<String?>() },
                groupKey = it.getProperty("GroupKey").use { res -> res.fromCValue<String?>() },
                choiceName = it.getProperty("ChoiceName").use { res -> res.fromCValue<String?>() }
            )
        }
    }
}

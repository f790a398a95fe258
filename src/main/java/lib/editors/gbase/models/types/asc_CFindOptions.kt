/*
 * Converts find-and-replace options between this Kotlin data class and a CValue object, in both
 * directions. Every field is optional. The cValue getter builds a new object with one property per
 * field and writes an explicit null for each unset field, so all fifteen keys are always present.
 * The companion fromCValue reads the same keys back and converts each one with the generic
 * fromCValue helper, keyed by the field's class. The property-name strings must stay identical in
 * both methods so that a written value is read back into the same field.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscFindLookIn
import lib.editors.gbase.models.enums.c_oAscSearchBy

/**
 * Every parameter defaults to null, so callers set only the options they care about and leave the
 * rest as null.
 */
@CValueObject
data class asc_CFindOptions(
    val findWhat: String? = null,
    val scanByRows: Boolean? = null,
    val scanForward: Boolean? = null,
    val isMatchCase: Boolean? = null,
    val isWholeCell: Boolean? = null,
    val isWholeWord: Boolean? = null,
    val isChangeSingleWord: Boolean? = null,
    val scanOnOnlySheet: c_oAscSearchBy? = null,
    val lookIn: c_oAscFindLookIn? = null,
    val replaceWith: String? = null,
    val isReplaceAll: Boolean? = null,
    val specificRange: String? = null,
    val isNeedRecalc: Boolean? = null,
    val isNotSearchEmptyCells: Boolean? = null,
    val isForMacros: Boolean? = null,
): ICValue {
    /**
     * A fresh CValue object is built on each access; nothing is cached. For example,
     * asc_CFindOptions(findWhat = "abc") yields findWhat set to the string "abc" and the other
     * fourteen properties set to null.
     */
    override val cValue: CValue get() {
        // Running inside with(CValue) puts the factory functions fromString, fromBoolean and
        // createNull in scope without a qualifier.
        return with(CValue) {
            createObject().apply {
                // Each line follows the same pattern: a non-null field is wrapped by its
                // type-specific factory, and a null field becomes createNull() rather than being
                // left out.
                setProperty("findWhat", findWhat?.let {fromString(it)} ?: createNull())
                setProperty("scanByRows", scanByRows?.let {fromBoolean(it)} ?: createNull())
                setProperty("scanForward", scanForward?.let {fromBoolean(it)} ?: createNull())
                setProperty("isMatchCase", isMatchCase?.let {fromBoolean(it)} ?: createNull())
                setProperty("isWholeCell", isWholeCell?.let {fromBoolean(it)} ?: createNull())
                setProperty("isWholeWord", isWholeWord?.let {fromBoolean(it)} ?: createNull())
                setProperty("isChangeSingleWord", isChangeSingleWord?.let {fromBoolean(it)} ?: createNull())
                // Enum-typed fields are passed to convertEnumToCValue instead of a primitive
                // factory.
                setProperty("scanOnOnlySheet", scanOnOnlySheet?.let {
                    if (it is List<*>) convertListToCValue(it) else convertEnumToCValue(it)
                } ?: createNull())
                setProperty("lookIn", lookIn?.let {
                    if (it is List<*>) convertListToCValue(it) else convertEnumToCValue(it)
                } ?: createNull())
                setProperty("replaceWith", replaceWith?.let {fromString(it)} ?: createNull())
                setProperty("isReplaceAll", isReplaceAll?.let {fromBoolean(it)} ?: createNull())
                setProperty("specificRange", specificRange?.let {fromString(it)} ?: createNull())
                setProperty("isNeedRecalc", isNeedRecalc?.let {fromBoolean(it)} ?: createNull())
                setProperty("isNotSearchEmptyCells", isNotSearchEmptyCells?.let {fromBoolean(it)} ?: createNull())
                setProperty("isForMacros", isForMacros?.let {fromBoolean(it)} ?: createNull())
            }
        }
    }

    companion object {
        /**
         * The outer use block releases the passed CValue when the block ends, so callers must not
         * touch it afterwards. Each property handle is likewise released by its own use block once
         * it has been converted.
         */
        fun fromCValue(cValue: CValue) = cValue.use {
            // Each field is read under the key that the cValue getter wrote it with, and converted
            // by the target class so that the enums come back as c_oAscSearchBy and
            // c_oAscFindLookIn.
            asc_CFindOptions(
                findWhat = it.getProperty("findWhat").use { prop -> fromCValue(prop, String::class) },
                scanByRows = it.getProperty("scanByRows").use { prop -> fromCValue(prop, Boolean::class) },
                scanForward = it.getProperty("scanForward").use { prop -> fromCValue(prop, Boolean::class) },
                isMatchCase = it.getProperty("isMatchCase").use { prop -> fromCValue(prop, Boolean::class) },
                isWholeCell = it.getProperty("isWholeCell").use { prop -> fromCValue(prop, Boolean::class) },
                isWholeWord = it.getProperty("isWholeWord").use { prop -> fromCValue(prop, Boolean::class) },
                isChangeSingleWord = it.getProperty("isChangeSingleWord").use { prop -> fromCValue(prop, Boolean::class) },
                scanOnOnlySheet = it.getProperty("scanOnOnlySheet").use { prop -> fromCValue(prop, c_oAscSearchBy::class) },
                lookIn = it.getProperty("lookIn").use { prop -> fromCValue(prop, c_oAscFindLookIn::class) },
                replaceWith = it.getProperty("replaceWith").use { prop -> fromCValue(prop, String::class) },
                isReplaceAll = it.getProperty("isReplaceAll").use { prop -> fromCValue(prop, Boolean::class) },
                specificRange = it.getProperty("specificRange").use { prop -> fromCValue(prop, String::class) },
                isNeedRecalc = it.getProperty("isNeedRecalc").use { prop -> fromCValue(prop, Boolean::class) },
                isNotSearchEmptyCells = it.getProperty("isNotSearchEmptyCells").use { prop -> fromCValue(prop, Boolean::class) },
                isForMacros = it.getProperty("isForMacros").use { prop -> fromCValue(prop, Boolean::class) }
            )
        }
    }
}

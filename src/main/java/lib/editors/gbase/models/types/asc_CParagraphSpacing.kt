/*
 * Converts paragraph spacing (line value, line rule, and space before and after) between this data
 * class and a CValue object with the keys Line, LineRule, Before and After. Every field is
 * optional in both directions: fromCValue passes decoded nulls through unchanged, and the cValue
 * getter writes CValue null for each null field. A round trip therefore keeps track of which
 * values were unset.
 */
package lib.editors.gbase.models.types

import kotlin.io.use

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.linerule

@CValueObject
data class asc_CParagraphSpacing(
    val line: Double?= null,

    val lineRule: linerule?=null,

    val before: Double?= null,
    val after: Double?= null
) : ICValue {
    companion object {
        /**
         * Each property handle is closed by use right after decoding, and the root is closed when
         * the block ends, so the caller's cValue is closed once this returns.
         */
        fun fromCValue(
            cValue: CValue,
        ): asc_CParagraphSpacing = cValue.use { root ->
            val lineValue = root.getProperty("Line").use { it.fromCValue<Double?>() }
            val lineRuleValue = root.getProperty("LineRule").use { it.fromCValue<linerule?>() }
            val beforeValue = root.getProperty("Before").use { it.fromCValue<Double?>() }
            val afterValue = root.getProperty("After").use { it.fromCValue<Double?>() }

            asc_CParagraphSpacing(
                line = lineValue,
                lineRule = lineRuleValue,
                before = beforeValue,
                after = afterValue
            )
        }
    }

    override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                val lineValue = line?.let { CValue.fromDouble(it) } ?: CValue.createNull()
                setProperty("Line", lineValue)
                val lineRuleValue = lineRule?.let { convertEnumToCValue(it) } ?: CValue.createNull()
                setProperty("LineRule", lineRuleValue)
                val beforeValue = before?.let { CValue.fromDouble(it) } ?: CValue.createNull()
                setProperty("Before", beforeValue)
                val afterValue = after?.let { CValue.fromDouble(it) } ?: CValue.createNull()
                setProperty("After", afterValue)
            }
        }
}

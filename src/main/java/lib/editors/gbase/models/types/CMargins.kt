/*
 * Converts a five-field margin record to and from a CValue object keyed Left, Top, Right, Bottom
 * and Flag. The cValue getter writes and fromCValue reads the same key spellings.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CMargins(
    val left: Double? = null,
    val top: Double? = null,
    val right: Double? = null,
    val bottom: Double? = null,
    val flag: Double? = null
) : ICValue {
    /**
     * A new CValue object is built on every read of this property.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // A null field is written as an explicit null value, so the object always carries all
            // five keys.
            this.setProperty("Left", left?.let(CValue::fromDouble) ?: CValue.createNull())
            this.setProperty("Top", top?.let(CValue::fromDouble) ?: CValue.createNull())
            this.setProperty("Right", right?.let(CValue::fromDouble) ?: CValue.createNull())
            this.setProperty("Bottom", bottom?.let(CValue::fromDouble) ?: CValue.createNull())
            this.setProperty("Flag", flag?.let(CValue::fromDouble) ?: CValue.createNull())
        }

    companion object {
        fun fromCValue(cValue: CValue): CMargins {
            // The input and each property handle are closed by use after reading, so callers
            // should not reuse cValue afterwards.
            return cValue.use {
                CMargins(
                    left = it.getProperty("Left").use { value -> value.fromCValue(Double::class) as Double? },
                    top = it.getProperty("Top").use { value -> value.fromCValue(Double::class) as Double? },
                    right = it.getProperty("Right").use { value -> value.fromCValue(Double::class) as Double? },
                    bottom = it.getProperty("Bottom").use { value -> value.fromCValue(Double::class) as Double? },
                    flag = it.getProperty("Flag").use { value -> value.fromCValue(Double::class) as Double? }
                )
            }
        }
    }
}

/*
 * Holds six optional page margin values and converts them to and from a CValue object with the
 * properties Left, Top, Right, Bottom, Header and Footer. Writing and reading use the same six
 * keys, so a value written through cValue reads back through fromCValue.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CPageMargins(
    val left: Double? = null,
    val top: Double? = null,
    val right: Double? = null,
    val bottom: Double? = null,
    val header: Double? = null,
    val footer: Double? = null,
) : ICValue {
    /**
     * A new object is built on each access, and a null field becomes an explicit null property
     * rather than being left out.
     */
    override val cValue: CValue get() = CValue.createObject().apply {
        setProperty("Left", left?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("Top", top?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("Right", right?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("Bottom", bottom?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("Header", header?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        setProperty("Footer", footer?.let { CValue.fromDouble(it) } ?: CValue.createNull())
    }

    companion object {
        /**
         * use closes the given cValue and each fetched property once read, so callers must not
         * touch cValue after this returns.
         */
        fun fromCValue(cValue: CValue): asc_CPageMargins = cValue.use {
            asc_CPageMargins(
                left = it.getProperty("Left").use { value -> value.fromCValue(Double::class) },
                top = it.getProperty("Top").use { value -> value.fromCValue(Double::class) },
                right = it.getProperty("Right").use { value -> value.fromCValue(Double::class) },
                bottom = it.getProperty("Bottom").use { value -> value.fromCValue(Double::class) },
                header = it.getProperty("Header").use { value -> value.fromCValue(Double::class) },
                footer = it.getProperty("Footer").use { value -> value.fromCValue(Double::class) },
            )
        }
    }
}

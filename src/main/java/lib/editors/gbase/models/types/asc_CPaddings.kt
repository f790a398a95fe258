/*
 * Holds four optional padding amounts and converts them to and from a CValue object with the keys
 * Left, Top, Right and Bottom. It writes a CValue null for each unset side and reads each side
 * back as a Double.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CPaddings(
    val left: Double? = null,
    val top: Double? = null,
    val right: Double? = null,
    val bottom: Double? = null
) : ICValue {

    /**
     * Each access builds a new object. A side of 0.0 is written as a number, which keeps it
     * distinct from an unset side written as null.
     */
    override val cValue: CValue get() {
        val obj = CValue.createObject()

        obj.setProperty("Left", left?.let { CValue.fromDouble(it) } ?: CValue.createNull())

        obj.setProperty("Top", top?.let { CValue.fromDouble(it) } ?: CValue.createNull())

        obj.setProperty("Right", right?.let { CValue.fromDouble(it) } ?: CValue.createNull())

        obj.setProperty("Bottom", bottom?.let { CValue.fromDouble(it) } ?: CValue.createNull())

        return obj
    }

    companion object {
        fun fromCValue(cValue: CValue): asc_CPaddings {
            // use releases the passed cValue and each property handle once it has been read, so
            // the caller gives up cValue here.
            return cValue.use { cVal ->
                val left = cVal.getProperty("Left").use { fromCValue(it, Double::class) }

                val top = cVal.getProperty("Top").use { fromCValue(it, Double::class) }

                val right = cVal.getProperty("Right").use { fromCValue(it, Double::class) }

                val bottom = cVal.getProperty("Bottom").use { fromCValue(it, Double::class) }

                asc_CPaddings(left, top, right, bottom)
            }
        }
    }
}

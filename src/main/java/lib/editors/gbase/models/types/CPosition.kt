/*
 * Converts an optional x/y coordinate pair to and from a CValue object with the properties "X" and
 * "Y". The cValue getter builds a new object on every read, and fromCValue reads both properties
 * back into a new CPosition.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CPosition(
    val x: Double? = null,
    val y: Double? = null
) : ICValue {
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            var xTemp = x?.let { CValue.fromDouble(it) }
            // A null coordinate is written as an explicit CValue null rather than left out, so the
            // "X" key is set whatever the input.
            xTemp = if (xTemp == null) CValue.createNull() else xTemp
            setProperty("X", xTemp)

            var yTemp = y?.let { CValue.fromDouble(it) }
            yTemp = if (yTemp == null) CValue.createNull() else yTemp
            setProperty("Y", yTemp)
        }
    }

    companion object {
        fun fromCValue(cValue: CValue): CPosition {
            return cValue.use { it ->
                val x: Double? = it.getProperty("X").use { p -> p.fromCValue(Double::class) as Double? }
                val y: Double? = it.getProperty("Y").use { p -> p.fromCValue(Double::class) as Double? }
                CPosition(x = x, y = y)
            }
        }
    }
}

/*
 * Converts header and footer settings between a Kotlin data class and a CValue object. The cValue
 * getter writes each field under a capitalized key, and fromCValue reads the same keys back into a
 * new instance. Nullable fields travel as CValue nulls, so they come back as null. The other
 * fields are cast to non-null types on the way back in.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.hdrftr

@CValueObject
data class CHeaderProp(
    val type: hdrftr = hdrftr.Footer,
    val position: Double? = null,
    val differentFirst: Boolean = false,
    val differentEvenOdd: Boolean = false,
    val linkToPrevious: Boolean? = null,
    val locked: Boolean = false,
    val startPageNumber: Int = -1,
) : ICValue {

    /**
     * Builds a new object on every access. Each property falls back to a CValue null when its
     * converter yields null.
     */
    override val cValue: CValue
        get() {
            return CValue.createObject().apply {

                val tV = when (type) {
                    is List<*> -> convertListToCValue(type) ?: CValue.createNull()
                    else -> convertEnumToCValue(type) ?: CValue.createNull()
                };
                setProperty("Type", tV)

                // A null position is written as an explicit null rather than left out, so
                // fromCValue still finds the Position key and reads it back as null.
                val pV = position?.let { CValue.fromDouble(it) } ?: CValue.createNull();
                setProperty("Position", pV)

                setProperty("DifferentFirst", CValue.fromBoolean(differentFirst) ?: CValue.createNull())
                setProperty("DifferentEvenOdd", CValue.fromBoolean(differentEvenOdd) ?: CValue.createNull())

                val lTP = linkToPrevious?.let { CValue.fromBoolean(it) } ?: CValue.createNull();
                setProperty("LinkToPrevious", lTP)
                setProperty("Locked", CValue.fromBoolean(locked) ?: CValue.createNull())
                setProperty("StartPageNumber", CValue.fromInt(startPageNumber) ?: CValue.createNull())
            }
        }

    companion object {
        /**
         * Reads and then closes the given CValue, so the caller must not use it afterwards. Each
         * property handle is also closed right after it is decoded.
         */
        fun fromCValue(cValue: CValue): CHeaderProp {
            return cValue.use { obj ->
                val type = obj.getProperty("Type").use { prop ->
                    fromCValue(prop, hdrftr::class)
                } as hdrftr
                val position = obj.getProperty("Position").use { prop ->
                    fromCValue(prop, Double::class)
                }
                // The cast needs a decoded Boolean. If DifferentFirst is missing or null, the cast
                // throws instead of using the false default.
                val differentFirst = obj.getProperty("DifferentFirst").use { prop ->
                    fromCValue(prop, Boolean::class)
                } as Boolean;
                val differentEvenOdd = obj.getProperty("DifferentEvenOdd").use { prop ->
                    fromCValue(prop, Boolean::class)
                } as Boolean;
                val linkToPrevious = obj.getProperty("LinkToPrevious").use { prop ->
                    fromCValue(prop, Boolean::class)
                }
                val locked = obj.getProperty("Locked").use { prop ->
                    fromCValue(prop, Boolean::class)
                } as Boolean
                // The constructor default of -1 does not apply here, so StartPageNumber must
                // decode to an Int or the cast throws.
                val startPageNumber = obj.getProperty("StartPageNumber").use { prop ->
                    fromCValue(prop, Int::class)
                } as Int
                return CHeaderProp(
                    type, position,
                    differentFirst, differentEvenOdd, linkToPrevious,
                    locked, startPageNumber
                )
            }
        }
    }
}

/*
 * Maps six table styling flags to and from a CValue object: first and last column, first and last
 * row, and horizontal and vertical banding. The cValue getter writes every flag under a
 * capitalized key, and fromCValue reads those same six keys back into a new instance, so the key
 * strings in both halves must stay in step.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CTableLook(
    val firstCol: Boolean = false,
    val firstRow: Boolean = false,
    val lastCol: Boolean = false,
    val lastRow: Boolean = false,
    val bandHor: Boolean = false,
    val bandVer: Boolean = false,
) : ICValue {

    /**
     * Every field is a non-null Boolean defaulting to false, so a default CTableLook() is written
     * out as six properties that each hold false.
     */
    override val cValue: CValue
        get() {
            val obj = CValue.createObject()
            obj.setProperty("FirstCol", CValue.fromBoolean(firstCol) ?: CValue.createNull())
            obj.setProperty("FirstRow", CValue.fromBoolean(firstRow) ?: CValue.createNull())
            obj.setProperty("LastCol", CValue.fromBoolean(lastCol) ?: CValue.createNull())
            obj.setProperty("LastRow", CValue.fromBoolean(lastRow) ?: CValue.createNull())
            obj.setProperty("BandHor", CValue.fromBoolean(bandHor) ?: CValue.createNull())
            obj.setProperty("BandVer", CValue.fromBoolean(bandVer) ?: CValue.createNull())
            return obj
        }

    companion object {
        fun fromCValue(cValue: CValue): CTableLook {
            with(cValue) {
                // The source value and each property value are closed once read
                use {
                    // These start without values; each is assigned once in its property block
                    // below before the constructor call reads it.
                    var firstCol: Boolean
                    var firstRow: Boolean
                    var lastCol: Boolean
                    var lastRow: Boolean
                    var bandHor: Boolean
                    var bandVer: Boolean
                    getProperty("FirstCol").apply {
                        use {
                            // The property value is the receiver here, so this calls the imported
                            // fromCValue extension with a KClass rather than recursing into this
                            // companion method.
                            firstCol = fromCValue(Boolean::class)
                        }
                    }
                    getProperty("FirstRow").apply {
                        use {
                            firstRow = fromCValue(Boolean::class)
                        }
                    }
                    getProperty("LastCol").apply {
                        use {
                            lastCol = fromCValue(Boolean::class)
                        }
                    }
                    getProperty("LastRow").apply {
                        use {
                            lastRow = fromCValue(Boolean::class)
                        }
                    }
                    getProperty("BandHor").apply {
                        use {
                            bandHor = fromCValue(Boolean::class)
                        }
                    }
                    getProperty("BandVer").apply {
                        use {
                            bandVer = fromCValue(Boolean::class)
                        }
                    }
                    // The return leaves fromCValue from inside the use block, and the source value
                    // is still closed as control passes out of it.
                    return CTableLook(firstCol, firstRow, lastCol, lastRow, bandHor, bandVer)
                }
            }
        }
    }
}

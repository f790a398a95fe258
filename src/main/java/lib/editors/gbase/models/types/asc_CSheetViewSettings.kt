/*
 * Converts five optional sheet display flags to and from a CValue object whose property names are
 * the field names with a capital first letter. Each read of cValue builds a new object, and the
 * companion's fromCValue builds the data class back from one.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CSheetViewSettings(
    val showGridLines: Boolean? = null,
    val showRowColHeaders: Boolean? = null,
    val showZeros: Boolean? = null,
    val showFormulas: Boolean? = null,
    val rightToLeft: Boolean? = null
) : ICValue {
    override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                // A null field is written as an explicit null value rather than left out, so every
                // object built here carries all five keys.
                setProperty("ShowGridLines", showGridLines?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
                setProperty("ShowRowColHeaders", showRowColHeaders?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
                setProperty("ShowZeros", showZeros?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
                setProperty("ShowFormulas", showFormulas?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
                setProperty("RightToLeft", rightToLeft?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            }
        }

    companion object {
        fun fromCValue(cValue: CValue): asc_CSheetViewSettings {
            // use closes the passed CValue when the block ends, so the caller must not touch it
            // afterwards. Each fetched property is closed the same way right after it is read.
            return cValue.use { value ->
                asc_CSheetViewSettings(
                    showGridLines = value.getProperty("ShowGridLines").use { value1 ->
                        value1.fromCValue(Boolean::class) as Boolean?
                    },
                    showRowColHeaders = value.getProperty("ShowRowColHeaders").use { value1 ->
                        value1.fromCValue(Boolean::class) as Boolean?
                    },
                    showZeros = value.getProperty("ShowZeros").use { value1 ->
                        value1.fromCValue(Boolean::class) as Boolean?
                    },
                    showFormulas = value.getProperty("ShowFormulas").use { value1 ->
                        value1.fromCValue(Boolean::class) as Boolean?
                    },
                    rightToLeft = value.getProperty("RightToLeft").use { value1 ->
                        value1.fromCValue(Boolean::class) as Boolean?
                    }
                )
            }
        }
    }
}

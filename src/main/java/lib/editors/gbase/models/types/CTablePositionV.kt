/*
 * Converts vertical table positioning between this data class and a CValue object keyed
 * "RelativeFrom", "UseAlign", "Align" and "Value". It mirrors the horizontal counterpart but uses
 * vertical enum types. fromCValue decodes each property inside nested use scopes, and the cValue
 * getter writes all four keys back.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscRelativeFromV
import lib.editors.gbase.models.enums.c_oAscYAlign

@CValueObject
public data class CTablePositionV(
    val relativeFrom: c_oAscRelativeFromV? = null,
    val useAlign: Boolean? = null,
    val align: c_oAscYAlign? = null,
    val propvalue: Double? = null,
) : ICValue {
    public companion object {
        public fun fromCValue(cValue: CValue): CTablePositionV {
            // Each property handle is closed by its own use after decoding, and the source object
            // is closed by the outer use.
            return cValue.use {
                CTablePositionV(
                    cValue.getProperty("RelativeFrom").use { it.fromCValue(c_oAscRelativeFromV::class) },
                    cValue.getProperty("UseAlign").use { it.fromCValue(Boolean::class) },
                    cValue.getProperty("Align").use { it.fromCValue(c_oAscYAlign::class) },
                    cValue.getProperty("Value").use { it.fromCValue(Double::class) },
                )
            }
        }
    }

    /**
     * Creates a new object on each access. For example, CTablePositionV(useAlign = true) produces
     * RelativeFrom, Align and Value as nulls and UseAlign as true.
     */
    public override val cValue: CValue
        get() {
            return CValue.createObject().apply {
                // A null enum skips convertEnumToCValue and stores an explicit null, so the key is
                // never omitted.
                this.setProperty("RelativeFrom", this@CTablePositionV.relativeFrom?.convertEnumToCValue() ?: CValue.createNull())
                this.setProperty("UseAlign", this@CTablePositionV.useAlign?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
                this.setProperty("Align", this@CTablePositionV.align?.convertEnumToCValue() ?: CValue.createNull())
                this.setProperty("Value", this@CTablePositionV.propvalue?.let { CValue.fromDouble(it) } ?: CValue.createNull())
            }
        }
}

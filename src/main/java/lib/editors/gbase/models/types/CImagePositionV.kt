/*
 * Maps a vertical image position to and from a CValue object, mirroring the horizontal type but
 * with vertical enums. The cValue getter writes the keys RelativeFrom, UseAlign, Align, Value and
 * Percent, and fromCValue reads exactly those keys, so renaming one on only one side breaks the
 * round trip. Every field defaults to null, which is sent as an explicit CValue null.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscRelativeFromV
import lib.editors.gbase.models.enums.c_oAscYAlign

/**
 * Image vertical Position
 */
@CValueObject
data class CImagePositionV(
    val relativeFrom: c_oAscRelativeFromV? = null,
    val useAlign: Boolean? = null,
    val align: c_oAscYAlign? = null,
    val propvalue: Double? = null,
    val percent: Boolean? = null
) : ICValue {
    /**
     * A new CValue object is created on each access of this property.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            setProperty(
                "RelativeFrom",
                relativeFrom?.let {
                    // Only a List value takes the list conversion; an enum value takes
                    // convertEnumToCValue, and null ends up as createNull.
                    if ((it as Any) is List<*>) {
                        (it as Any as List<*>).convertListToCValue()
                    } else {
                        it.convertEnumToCValue()
                    }
                } ?: CValue.createNull()
            )
            setProperty(
                "UseAlign",
                useAlign?.let { CValue.fromBoolean(it) } ?: CValue.createNull()
            )
            setProperty(
                "Align",
                align?.let {
                    if ((it as Any) is List<*>) {
                        (it as Any as List<*>).convertListToCValue()
                    } else {
                        it.convertEnumToCValue()
                    }
                } ?: CValue.createNull()
            )
            // propvalue is stored under "Value", the same key fromCValue reads back.
            setProperty(
                "Value",
                propvalue?.let { CValue.fromDouble(it) } ?: CValue.createNull()
            )
            setProperty(
                "Percent",
                percent?.let { CValue.fromBoolean(it) } ?: CValue.createNull()
            )
        }
    }

    companion object {
        fun fromCValue(cValue: CValue): CImagePositionV {
            // use closes the input cValue once the object is built or an exception escapes, so the
            // caller gives up that CValue here.
            cValue.use {
                return CImagePositionV(
                    relativeFrom = cValue.getProperty("RelativeFrom").use {
                        // Each getProperty result is converted inside its own use block, so that
                        // handle is closed as soon as its field is read.
                        it.fromCValue(c_oAscRelativeFromV::class)
                    },
                    useAlign = cValue.getProperty("UseAlign").use {
                        it.fromCValue(Boolean::class)
                    },
                    align = cValue.getProperty("Align").use {
                        it.fromCValue(c_oAscYAlign::class)
                    },
                    propvalue = cValue.getProperty("Value").use {
                        it.fromCValue(Double::class)
                    },
                    percent = cValue.getProperty("Percent").use {
                        it.fromCValue(Boolean::class)
                    }
                )
            }
        }
    }
}

/*
 * Converts picture form settings (a scale flag, a proportions flag and two shift values) to and
 * from a CValue object. The cValue getter builds a new object with the keys ScaleFlag,
 * Proportions, ShiftX and ShiftY, and fromCValue reads the same keys back, so both directions must
 * use matching key names.
 */
package lib.editors.gbase.models.types

import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscPictureFormScaleFlag

@CValueObject
data class CSdtPictureFormPr(
    val scaleFlag: c_oAscPictureFormScaleFlag = c_oAscPictureFormScaleFlag.Always,
    val proportions: Boolean = true,
    val shiftX: Double = 0.0,
    val shiftY: Double = 0.0
) : ICValue {
    override val cValue: CValue get() = CValue.createObject().apply {
        // When a converter returns null, the property is still written, as a null CValue.
        setProperty("ScaleFlag",
            if ((scaleFlag as Any) is List<*>) convertListToCValue(scaleFlag as List<*>) ?: CValue.createNull()
            else convertEnumToCValue(scaleFlag) ?: CValue.createNull()
        )
        setProperty("Proportions", CValue.fromBoolean(proportions) ?: CValue.createNull())
        setProperty("ShiftX", CValue.fromDouble(shiftX) ?: CValue.createNull())
        setProperty("ShiftY", CValue.fromDouble(shiftY) ?: CValue.createNull())
    }

    companion object {
        /**
         * The use calls close the passed CValue and each property read from it once the instance
         * is built, so callers must not use cValue afterwards.
         */
        fun fromCValue(cValue: CValue): CSdtPictureFormPr = cValue.use {
            CSdtPictureFormPr(
                scaleFlag = cValue.getProperty("ScaleFlag").use { fromCValue(it, c_oAscPictureFormScaleFlag::class) as c_oAscPictureFormScaleFlag },
                proportions = cValue.getProperty("Proportions").use { fromCValue(it, Boolean::class) as Boolean },
                shiftX = cValue.getProperty("ShiftX").use { (fromCValue(it, Double::class) as Number).toDouble() },
                shiftY = cValue.getProperty("ShiftY").use { (fromCValue(it, Double::class) as Number).toDouble() }
            )
        }
    }
}

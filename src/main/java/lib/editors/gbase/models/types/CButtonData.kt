/*
 * Converts a content-control button description between this data class and a CValue object keyed
 * by capitalized property names. The cValue getter writes all five properties and stores an
 * explicit null for each absent field, while fromCValue reads the same keys back into a new
 * instance. Both directions must use the same key strings, or a round trip loses that field.
 * Nested content-control properties go through a converter picked at run time from the class's
 * annotations.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.CCButtonType
import lib.editors.gbase.models.enums.c_oAscContentControlSpecificType

@CValueObject
data class CButtonData(
    val objId: String? = null,
    val type: c_oAscContentControlSpecificType? = null,
    val buttonType: CCButtonType? = null,
    val isForm: Boolean? = null,
    val properties: CContentControlPr? = null
) : ICValue {
    /**
     * Each access builds a new CValue object, so repeated reads allocate repeated objects.
     */
    override val cValue: CValue
        get() = CValue.createObject().also { value ->
            value.setProperty("ObjId", objId?.let { CValue.fromString(it) } ?: CValue.createNull())
            // The enum goes through convertEnumToCValue, and if that conversion returns null the
            // key still gets an explicit null rather than being left unset.
            value.setProperty("Type", type?.let {
                (if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(
                    it
                ))
                    ?: CValue.createNull()
            } ?: CValue.createNull())
            value.setProperty("ButtonType", buttonType?.let {
                (if ((it as Any) is List<*>) convertListToCValue(it as List<*>) else convertEnumToCValue(
                    it
                ))
                    ?: CValue.createNull()
            } ?: CValue.createNull())
            value.setProperty("IsForm", isForm?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            // The converter is chosen by reflecting on CContentControlPr: with @CValueObject it
            // takes the annotated-object path, and if the class is neither annotated nor a data
            // class, reading cValue throws IllegalArgumentException.
            value.setProperty("Properties", properties?.let {
                (if ((it as Any) is List<*>) convertListToCValue(it as List<*>)
                else if (CContentControlPr::class.annotations.firstOrNull { annotation -> annotation is CValueObject } as CValueObject? != null)
                    convertAnnotatedObjectToCValue(
                        it
                    )
                // Unannotated data classes are still converted, with a warning
                else if (CContentControlPr::class.isData) {
                    Log.w(
                        "CVALUE",
                        "Data class " + CContentControlPr::class.simpleName + " is missing @CValueObject annotation"
                    )
                    convertDataClassToCValue(it)
                } else throw IllegalArgumentException(
                    "Class must be annotated with @CValueObject or be a supported primitive type"
                ))
                    ?: CValue.createNull()
            } ?: CValue.createNull())
        }

    companion object {
        /**
         * The input is wrapped in use, so the passed CValue is closed once the instance is built
         * and the caller must not touch it afterwards; each handle from getProperty is closed the
         * same way.
         */
        fun fromCValue(cValue: CValue): CButtonData =
            cValue.use { value: CValue ->
                CButtonData(
                    objId = value.getProperty("ObjId").use { fromCValue(it, String::class) },
                    type = value.getProperty("Type")
                        .use { fromCValue(it, c_oAscContentControlSpecificType::class) },
                    buttonType = value.getProperty("ButtonType").use { fromCValue(it, CCButtonType::class) },
                    isForm = value.getProperty("IsForm").use { fromCValue(it, Boolean::class) },
                    properties = value.getProperty("Properties").use { fromCValue(it, CContentControlPr::class) },
                )
            }

    }
}

/*
 * Converts form properties of a content control to and from a CValue object with the keys Key,
 * Label, HelpText, Required, Fixed, Border, Shd and Role. The cValue getter writes each field
 * under its key. The fromCValue function in the companion reads the same keys back, so a key
 * renamed on one side must be renamed on the other. Null fields become CValue nulls rather than
 * being left out. The nested Border and Shd values go through a converter chosen at runtime.
 */
package lib.editors.gbase.models.types

import android.util.Log
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertAnnotatedObjectToCValue
import lib.editors.base.cvalue.convertDataClassToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class CSdtFormPr(
    val key: String? = null,
    val label: String? = null,
    val helpText: String? = null,
    val required: Boolean? = null,
    val fixed : Boolean = false,
    val border : asc_CTextBorder? = null,
    val shd : asc_CParagraphShd? = null,
    val role : String? = null,
) : ICValue {

    // Преобразование в CValue
    override val cValue: CValue get() {
        // Every key is always set, so a reader sees an explicit null for an absent value instead
        // of a missing property; for example, key = null gives Key set to CValue.createNull().
        return CValue.createObject().apply {
            setProperty("Key", key?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Label", label?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("HelpText", helpText?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Required", required?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("Fixed", CValue.fromBoolean(fixed) ?: CValue.createNull())
            // Nested values: lists, @CValueObject classes, or data classes without the annotation
            setProperty("Border", border?.let { value ->
                val obj: Any = value
                // The converter is picked in order: a list, then a class carrying @CValueObject
                // (checked by reflection on its annotations), then a plain data class.
                if (obj is List<*>) {
                    obj.convertListToCValue()
                } else if (asc_CTextBorder::class.annotations.any { it is CValueObject }) {
                    value.convertAnnotatedObjectToCValue()
                } else {
                    // If the class has neither the annotation nor data-class status, require
                    // throws IllegalArgumentException and the whole cValue build fails; a plain
                    // data class is still converted, with a warning logged under the CVALUE tag.
                    require(asc_CTextBorder::class.isData) {
                        "Class must be annotated with @CValueObject or be a supported primitive type"
                    }
                    Log.w("CVALUE", "Data class ${asc_CTextBorder::class.simpleName} is missing @CValueObject annotation")
                    value.convertDataClassToCValue()
                }
            } ?: CValue.createNull())
            // Shd uses the same three-way selection as Border, applied to asc_CParagraphShd.
            setProperty("Shd", shd?.let { value ->
                val obj: Any = value
                if (obj is List<*>) {
                    obj.convertListToCValue()
                } else if (asc_CParagraphShd::class.annotations.any { it is CValueObject }) {
                    value.convertAnnotatedObjectToCValue()
                } else {
                    require(asc_CParagraphShd::class.isData) {
                        "Class must be annotated with @CValueObject or be a supported primitive type"
                    }
                    Log.w("CVALUE", "Data class ${asc_CParagraphShd::class.simpleName} is missing @CValueObject annotation")
                    value.convertDataClassToCValue()
                }
            } ?: CValue.createNull())
            setProperty("Role", role?.let { CValue.fromString(it) } ?: CValue.createNull())
        }
    }

    companion object {
        /**
         * The incoming cValue and each property handle are wrapped in use. Each field is decoded
         * with the class it was written as, including the nested border and shading types.
         */
        fun fromCValue(cValue: CValue): CSdtFormPr = with(cValue) {
            use {
                CSdtFormPr(
                    key = getProperty("Key").use{ it.fromCValue(String::class) },
                    label = getProperty("Label").use{ it.fromCValue(String::class) },
                    helpText = getProperty("HelpText").use{ it.fromCValue(String::class) },
                    required = getProperty("Required").use{ it.fromCValue(Boolean::class) },
                    fixed = getProperty("Fixed").use{ it.fromCValue(Boolean::class) },
                    border = getProperty("Border").use{ it.fromCValue(asc_CTextBorder::class) },
                    shd = getProperty("Shd").use{ it.fromCValue(asc_CParagraphShd::class) },
                    role = getProperty("Role").use{ it.fromCValue(String::class) }
                )
            }
        }
    }
}

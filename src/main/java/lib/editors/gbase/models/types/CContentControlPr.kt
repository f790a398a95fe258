/*
 * Converts content-control properties between a Kotlin data class and a CValue object, in both
 * directions. The cValue getter builds a new object with one named property per field and writes
 * an explicit null for every absent field. fromCValue reads the same property names back and
 * closes each property value and the source through use. Two private helpers choose how enum and
 * nested-object fields are converted, handing any list receiver to list conversion first. A field
 * survives a round trip only if its property name is spelled the same in the getter and in
 * fromCValue.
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
import lib.editors.gbase.models.enums.c_oAscContentControlSpecificType
import lib.editors.gbase.models.enums.c_oAscSdtAppearance
import lib.editors.gbase.models.enums.c_oAscSdtLevelType
import lib.editors.gbase.models.enums.c_oAscSdtLockType

@CValueObject
data class CContentControlPr(
    val id: String? = null,
    val tag: String? = null,
    val lock: c_oAscSdtLockType? = null,
    val internalId: String? = null,
    val specificType: c_oAscContentControlSpecificType? = null,
    val contentControlType: c_oAscSdtLevelType? = null,
    val alias: String? = null,
    val appearance: c_oAscSdtAppearance? = null,
    val color: asc_CColor? = null,
    val temporary: Boolean? = null,
    val checkBoxPr: CSdtCheckBoxPr? = null,
    val comboBoxPr: CSdtComboBoxPr? = null,
    val dropDownListPr: CSdtComboBoxPr? = null,
    val dateTimePr: CSdtDatePickerPr? = null,
    val textFormPr: CSdtTextFormPr? = null,
    val placeholderText: String? = null,
    val formPr: CSdtFormPr? = null,
    val pictureFormPr: CSdtPictureFormPr? = null,
    val complexFormPr: CSdtComplexFormPr? = null,
    val isSignature: Boolean? = null
) : ICValue {

    /**
     * The getter builds a new object on every access; nothing is cached, so two reads yield two
     * separate CValue instances.
     */
    override val cValue: CValue
        get() = CValue.createObject().apply {
            // A null field becomes an explicit null property rather than an omitted key, so all
            // twenty keys are always present in the result.
            setProperty("Id", id?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Tag", tag?.let { CValue.fromString(it) } ?: CValue.createNull())
            // enumValue returns a nullable CValue, so the elvis fallback also covers a conversion
            // that yields null, writing a null property in that case too.
            setProperty("Lock", lock?.let { it.enumValue() } ?: CValue.createNull())
            setProperty("InternalId", internalId?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("SpecificType", specificType?.let { it.enumValue() } ?: CValue.createNull())
            setProperty("ContentControlType", contentControlType?.let { it.enumValue() } ?: CValue.createNull())
            setProperty("Alias", alias?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("Appearance", appearance?.let { it.enumValue() } ?: CValue.createNull())
            // The explicit type argument is the class whose annotations objectValue inspects, so
            // it must name the field's declared type.
            setProperty("Color", color?.let { it.objectValue<asc_CColor>() } ?: CValue.createNull())
            setProperty("Temporary", temporary?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
            setProperty("CheckBoxPr", checkBoxPr?.let { it.objectValue<CSdtCheckBoxPr>() } ?: CValue.createNull())
            setProperty("ComboBoxPr", comboBoxPr?.let { it.objectValue<CSdtComboBoxPr>() } ?: CValue.createNull())
            // This field reuses the combo-box type but is written under its own key, so the two
            // values stay separate in the object.
            setProperty("DropDownListPr", dropDownListPr?.let { it.objectValue<CSdtComboBoxPr>() } ?: CValue.createNull())
            setProperty("DateTimePr", dateTimePr?.let { it.objectValue<CSdtDatePickerPr>() } ?: CValue.createNull())
            setProperty("TextFormPr", textFormPr?.let { it.objectValue<CSdtTextFormPr>() } ?: CValue.createNull())
            setProperty("PlaceholderText", placeholderText?.let { CValue.fromString(it) } ?: CValue.createNull())
            setProperty("FormPr", formPr?.let { it.objectValue<CSdtFormPr>() } ?: CValue.createNull())
            setProperty("PictureFormPr", pictureFormPr?.let { it.objectValue<CSdtPictureFormPr>() } ?: CValue.createNull())
            setProperty("ComplexFormPr", complexFormPr?.let { it.objectValue<CSdtComplexFormPr>() } ?: CValue.createNull())
            setProperty("IsSignature", isSignature?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        }

    companion object {
        /**
         * The result is built inside use, so every property has to be fully converted to Kotlin
         * values before the source is closed.
         */
        fun fromCValue(cValue: CValue): CContentControlPr {
            // Each getProperty result is also closed by its own use block once fromCValue has
            // produced the field value, which keeps the values from outliving this call.
            return cValue.use { source ->
                CContentControlPr(
                    id = source.getProperty("Id").use { it.fromCValue(String::class) },
                    tag = source.getProperty("Tag").use { it.fromCValue(String::class) },
                    lock = source.getProperty("Lock").use { it.fromCValue(c_oAscSdtLockType::class) },
                    internalId = source.getProperty("InternalId").use { it.fromCValue(String::class) },
                    specificType = source.getProperty("SpecificType").use { it.fromCValue(c_oAscContentControlSpecificType::class) },
                    contentControlType = source.getProperty("ContentControlType").use { it.fromCValue(c_oAscSdtLevelType::class) },
                    alias = source.getProperty("Alias").use { it.fromCValue(String::class) },
                    appearance = source.getProperty("Appearance").use { it.fromCValue(c_oAscSdtAppearance::class) },
                    color = source.getProperty("Color").use { it.fromCValue(asc_CColor::class) },
                    temporary = source.getProperty("Temporary").use { it.fromCValue(Boolean::class) },
                    checkBoxPr = source.getProperty("CheckBoxPr").use { it.fromCValue(CSdtCheckBoxPr::class) },
                    comboBoxPr = source.getProperty("ComboBoxPr").use { it.fromCValue(CSdtComboBoxPr::class) },
                    dropDownListPr = source.getProperty("DropDownListPr").use { it.fromCValue(CSdtComboBoxPr::class) },
                    dateTimePr = source.getProperty("DateTimePr").use { it.fromCValue(CSdtDatePickerPr::class) },
                    textFormPr = source.getProperty("TextFormPr").use { it.fromCValue(CSdtTextFormPr::class) },
                    placeholderText = source.getProperty("PlaceholderText").use { it.fromCValue(String::class) },
                    formPr = source.getProperty("FormPr").use { it.fromCValue(CSdtFormPr::class) },
                    pictureFormPr = source.getProperty("PictureFormPr").use { it.fromCValue(CSdtPictureFormPr::class) },
                    complexFormPr = source.getProperty("ComplexFormPr").use { it.fromCValue(CSdtComplexFormPr::class) },
                    isSignature = source.getProperty("IsSignature").use { it.fromCValue(Boolean::class) }
                )
            }
        }
    }
}

// Enum values are converted as enums unless they are lists.
private fun Enum<*>.enumValue(): CValue? =
    if (this is List<*>) convertListToCValue(this) else convertEnumToCValue(this)

// Objects need @CValueObject; data classes without it are still converted, with a warning.
private inline fun <reified T : Any> T.objectValue(): CValue? {
    // A list receiver goes straight to convertListToCValue and skips the annotation check.
    if (this is List<*>) {
        return convertListToCValue(this)
    }
    // Annotations are read from the reified type T, not the receiver's runtime class; for example,
    // objectValue<CSdtFormPr>() checks CSdtFormPr's annotations.
    val annotation = T::class.annotations.firstOrNull { it is CValueObject } as CValueObject?
    return if (annotation == null) {
        // A class that is neither annotated nor a data class makes require throw
        // IllegalArgumentException with this message.
        require(T::class.isData) { "Class must be annotated with @CValueObject or be a supported primitive type" }
        // The warning is logged under the CVALUE tag, and conversion then carries on with the
        // data-class path.
        Log.w("CVALUE", "Data class " + T::class.simpleName + " is missing @CValueObject annotation")
        convertDataClassToCValue(this)
    } else {
        // Annotated classes take this path whether or not they are data classes.
        convertAnnotatedObjectToCValue(this)
    }
}

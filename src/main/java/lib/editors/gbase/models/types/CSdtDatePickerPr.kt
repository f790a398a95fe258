/*
 * Converts date picker properties to a CValue object and back. cValue builds a new object on every
 * read and sets six keys from the fields, and the companion's fromCValue reads the same keys and
 * casts each converted value to its field's type. The key strings in both directions must stay
 * identical for a round trip to restore the fields.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscCalendarType

@CValueObject
data class CSdtDatePickerPr(
    val fullDate: String = "",
    val langId: Int = 0x0409,
    val dateFormat: String = "mm/dd/yyyy",
    val calendar: c_oAscCalendarType = c_oAscCalendarType.Gregorian,
    val formatsExamples: List<String> = listOf(),
    val dateString: String = ""
) : ICValue {

    override val cValue: CValue get() {
        val value = CValue.createObject()
        // Every setProperty call substitutes CValue.createNull() for a null conversion, so all six
        // keys are present in the result.
        value.setProperty("FullDate", CValue.fromString(fullDate) ?: CValue.createNull())
        value.setProperty("LangId", CValue.fromInt(langId) ?: CValue.createNull())
        value.setProperty("DateFormat", CValue.fromString(dateFormat) ?: CValue.createNull())
        // Generic conversion dispatch on the runtime type of each field
        val calendarValue: Any = calendar
        value.setProperty(
            "Calendar",
            (if (calendarValue is List<*>) convertListToCValue(calendarValue) else convertEnumToCValue(calendar))
                ?: CValue.createNull()
        )
        val examplesValue: Any = formatsExamples
        // A List matches none of the scalar branches, so formatsExamples reaches
        // convertListToCValue through else.
        value.setProperty(
            "FormatsExamples",
            when (examplesValue) {
                is Boolean -> CValue.fromBoolean(examplesValue)
                is Int -> CValue.fromInt(examplesValue)
                is Double -> CValue.fromDouble(examplesValue)
                is Float -> CValue.fromDouble(examplesValue.toDouble())
                is String -> CValue.fromString(examplesValue)
                is Bitmap -> CValue.fromBitmap(examplesValue)
                else -> convertListToCValue(formatsExamples)
            } ?: CValue.createNull()
        )
        value.setProperty("DateString", CValue.fromString(dateString) ?: CValue.createNull())
        return value
    }

    /**
     * Each property handle is closed by use after conversion, and the source is closed when the
     * block ends; a value of the wrong type makes its cast throw.
     */
    companion object {
        /**
         * Because of erasure, the List<String> cast checks only the outer List type, so a
         * non-string element fails later, where it is used as a String.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): CSdtDatePickerPr = cValue.use { source ->
            CSdtDatePickerPr(
                fullDate = source.getProperty("FullDate").use { fromCValue(it, String::class) } as String,
                langId = source.getProperty("LangId").use { fromCValue(it, Int::class) } as Int,
                dateFormat = source.getProperty("DateFormat").use { fromCValue(it, String::class) } as String,
                calendar = source.getProperty("Calendar")
                    .use { fromCValue(it, c_oAscCalendarType::class) } as c_oAscCalendarType,
                formatsExamples = source.getProperty("FormatsExamples")
                    .use { fromCValue(it, List::class) } as List<String>,
                dateString = source.getProperty("DateString").use { fromCValue(it, String::class) } as String
            )
        }
    }
}

/*
 * Carries one comment, with its nested replies, between Kotlin and the CValue object model. The
 * cValue getter writes every field under a PascalCase key, and the companion's fromCValue reads
 * the same keys back, so both key lists must be changed together. Every field is nullable and
 * defaults to null, so a partly filled comment can be built and sent. The class is also marked for
 * kotlinx serialization and implements java.io.Serializable, which gives routes separate from the
 * CValue conversion.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import kotlinx.serialization.Serializable
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValue.Companion.createNull
import lib.editors.base.cvalue.CValue.Companion.createObject
import lib.editors.base.cvalue.CValue.Companion.fromBitmap
import lib.editors.base.cvalue.CValue.Companion.fromBoolean
import lib.editors.base.cvalue.CValue.Companion.fromDouble
import lib.editors.base.cvalue.CValue.Companion.fromInt
import lib.editors.base.cvalue.CValue.Companion.fromString
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@Serializable
@CValueObject
data class asc_CCommentData(
    val quoteText: String? = null,
    val row: Int? = null,
    val col: Int? = null,
    val id: String? = null,
    val guid: String? = null,
    val level: Int? = null,
    val text: String? = null,
    val time: String? = null,
    val onlyOfficeTime: String? = null,
    val userId: String? = null,
    val providerId: String? = null,
    val userName: String? = null,
    val documentFlag: Boolean? = null,
    val hiddenFlag: Boolean? = null,
    val solved: Boolean? = null,
    val userData: String? = null,
    val replies: List<asc_CCommentData>? = null,
    val masterCommentId: String? = null
) : ICValue, java.io.Serializable {
    /**
     * Written as a getter with a body, so each read of cValue builds a new object rather than
     * returning a stored one.
     */
    override val cValue: CValue get() {
        return createObject().apply {
            // Every field follows this pattern: a present value goes through the factory for its
            // type, and null becomes createNull(), so each key is always set. For example, row = 3
            // stores Row as fromInt(3), and row = null stores Row as createNull().
            setProperty("QuoteText", quoteText?.let { fromString(it) } ?: createNull())
            setProperty("Row", row?.let { fromInt(it) } ?: createNull())
            setProperty("Col", col?.let { fromInt(it) } ?: createNull())
            setProperty("Id", id?.let { fromString(it) } ?: createNull())
            setProperty("Guid", guid?.let { fromString(it) } ?: createNull())
            setProperty("Level", level?.let { fromInt(it) } ?: createNull())
            setProperty("Text", text?.let { fromString(it) } ?: createNull())
            setProperty("Time", time?.let { fromString(it) } ?: createNull())
            setProperty("OnlyOfficeTime", onlyOfficeTime?.let { fromString(it) } ?: createNull())
            setProperty("UserId", userId?.let { fromString(it) } ?: createNull())
            setProperty("ProviderId", providerId?.let { fromString(it) } ?: createNull())
            setProperty("UserName", userName?.let { fromString(it) } ?: createNull())
            setProperty("DocumentFlag", documentFlag?.let { fromBoolean(it) } ?: createNull())
            setProperty("HiddenFlag", hiddenFlag?.let { fromBoolean(it) } ?: createNull())
            setProperty("Solved", solved?.let { fromBoolean(it) } ?: createNull())
            setProperty("UserData", userData?.let { fromString(it) } ?: createNull())
            // replies is declared as a List, so it is handed to convertListToCValue. Its entries
            // are asc_CCommentData values, which is how a reply sits under its master comment. A
            // null list is stored as createNull(), like the other fields.
            setProperty(
                "Replies", replies?.let { parms ->
                    // Generic value conversion: scalar types first, lists otherwise
                    when (val value = parms as Any) {
                        is Boolean -> fromBoolean(value)
                        is Int -> fromInt(value)
                        is Double -> fromDouble(value)
                        is Float -> fromDouble(value.toDouble())
                        is String -> fromString(value)
                        is Bitmap -> fromBitmap(value)
                        else -> convertListToCValue(parms)
                    }
                } ?: createNull())
            // This key spelling must match the one read in fromCValue for the value to survive a
            // round trip.
            setProperty("MasterCommentId", masterCommentId?.let { fromString(it) } ?: createNull())
        }
    }

    companion object {
        /**
         * Needed because of the cast on replies below. Generic types are erased at runtime, so the
         * cast can only be checked as a List, not as a list of asc_CCommentData.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): asc_CCommentData {
            // use closes the passed cValue when the block ends, so callers must not use it after
            // this call. Each getProperty result is also closed by its own use right after its
            // value is read.
            return cValue.use {
                // Reads back the keys the getter writes, converting each one with the Kotlin class
                // of its field. Replies is read as a plain List and then cast to the list type.
                asc_CCommentData(
                    quoteText = it.getProperty("QuoteText").use { property -> fromCValue(property, String::class) },
                    row = it.getProperty("Row").use { property -> fromCValue(property, Int::class) },
                    col = it.getProperty("Col").use { property -> fromCValue(property, Int::class) },
                    id = it.getProperty("Id").use { property -> fromCValue(property, String::class) },
                    guid = it.getProperty("Guid").use { property -> fromCValue(property, String::class) },
                    level = it.getProperty("Level").use { property -> fromCValue(property, Int::class) },
                    text = it.getProperty("Text").use { property -> fromCValue(property, String::class) },
                    time = it.getProperty("Time").use { property -> fromCValue(property, String::class) },
                    onlyOfficeTime = it.getProperty("OnlyOfficeTime").use { property -> fromCValue(property, String::class) },
                    userId = it.getProperty("UserId").use { property -> fromCValue(property, String::class) },
                    providerId = it.getProperty("ProviderId").use { property -> fromCValue(property, String::class) },
                    userName = it.getProperty("UserName").use { property -> fromCValue(property, String::class) },
                    documentFlag = it.getProperty("DocumentFlag").use { property -> fromCValue(property, Boolean::class) },
                    hiddenFlag = it.getProperty("HiddenFlag").use { property -> fromCValue(property, Boolean::class) },
                    solved = it.getProperty("Solved").use { property -> fromCValue(property, Boolean::class) },
                    userData = it.getProperty("UserData").use { property -> fromCValue(property, String::class) },
                    replies = it.getProperty("Replies").use { property ->
                        fromCValue(property, List::class) as List<asc_CCommentData>?
                    },
                    masterCommentId = it.getProperty("MasterCommentId").use { property ->
                        fromCValue(
                            property,
                            String::class
                        )
                    }
                )
            }
        }
    }
}

/*
 * Carries a comment's text, author details, timestamps, resolved flag and replies, and converts
 * them to and from a CValue object keyed by capitalized property names. The cValue getter writes
 * every field into a new object. Nullable or unconvertible values are stored as explicit nulls
 * rather than left out. fromCValue reads the same keys back and closes each property handle and
 * then the source object. The key strings in both directions must stay identical, or a round trip
 * loses the field.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CCommentDataWord(
    val text: String = "",
    val time: String = "",
    val onlyOfficeTime: String = "",
    val userId: String = "",
    val providerId: String = "",
    val userName: String = "",
    val initials: String = "",
    val guid: String = "",
    val timeZoneBias: Int? = null,
    val quoteText: String? = null,
    val solved: Boolean = false,
    val replies: List<asc_CCommentDataSlide> = emptyList(),
    val documentFlag: Boolean = false,
    val userData: String = ""
) : ICValue {
    /**
     * A new CValue object is created on every read of this property, so two reads give two
     * separate instances.
     */
    override val cValue: CValue get() {
        val cValue = CValue.createObject()
        // If fromString yields null, the key is still set, holding a null value, so the object
        // always has every key.
        cValue.setProperty("Text", CValue.fromString(text) ?: CValue.createNull())
        cValue.setProperty("Time", CValue.fromString(time) ?: CValue.createNull())
        cValue.setProperty("OnlyOfficeTime", CValue.fromString(onlyOfficeTime) ?: CValue.createNull())
        cValue.setProperty("UserId", CValue.fromString(userId) ?: CValue.createNull())
        cValue.setProperty("ProviderId", CValue.fromString(providerId) ?: CValue.createNull())
        cValue.setProperty("UserName", CValue.fromString(userName) ?: CValue.createNull())
        cValue.setProperty("Initials", CValue.fromString(initials) ?: CValue.createNull())
        cValue.setProperty("Guid", CValue.fromString(guid) ?: CValue.createNull())
        // Nullable fields go through let, so timeZoneBias = null writes TimeZoneBias as an
        // explicit null value instead of skipping the key; a value such as -180 is written with
        // fromInt.
        cValue.setProperty("TimeZoneBias", timeZoneBias?.let { CValue.fromInt(it) } ?: CValue.createNull())
        cValue.setProperty("QuoteText", quoteText?.let { CValue.fromString(it) } ?: CValue.createNull())
        cValue.setProperty("Solved", CValue.fromBoolean(solved) ?: CValue.createNull())
        // Generic value conversion: scalar types first, lists otherwise
        val repliesValue: Any = replies
        // The replies list reaches the else branch and is converted element by element with
        // convertListToCValue.
        val repliesCValue = when (repliesValue) {
            is Boolean -> CValue.fromBoolean(repliesValue)
            is Int -> CValue.fromInt(repliesValue)
            is Double -> CValue.fromDouble(repliesValue)
            is Float -> CValue.fromDouble(repliesValue.toDouble())
            is String -> CValue.fromString(repliesValue)
            is Bitmap -> CValue.fromBitmap(repliesValue)
            else -> replies.convertListToCValue()
        }
        // A null result from the list conversion is stored as a null value, keeping the Replies
        // key present.
        cValue.setProperty("Replies", repliesCValue ?: CValue.createNull())
        cValue.setProperty("DocumentFlag", CValue.fromBoolean(documentFlag) ?: CValue.createNull())
        cValue.setProperty("UserData", CValue.fromString(userData) ?: CValue.createNull())
        return cValue
    }

    companion object {
        /**
         * Builds an instance from a CValue with the same keys that the cValue getter writes.
         */
        fun fromCValue(cValue: CValue): asc_CCommentDataWord {
            // use closes the passed cValue once the instance is built, so the caller must not use
            // that CValue after this call.
            return cValue.use {
                // Each getProperty result is wrapped in its own use, so every property handle is
                // closed as soon as its value has been converted.
                asc_CCommentDataWord(
                    text = cValue.getProperty("Text").use { property -> property.fromCValue(String::class) },
                    time = cValue.getProperty("Time").use { property -> property.fromCValue(String::class) },
                    onlyOfficeTime = cValue.getProperty("OnlyOfficeTime")
                        .use { property -> property.fromCValue(String::class) },
                    userId = cValue.getProperty("UserId").use { property -> property.fromCValue(String::class) },
                    providerId = cValue.getProperty("ProviderId")
                        .use { property -> property.fromCValue(String::class) },
                    userName = cValue.getProperty("UserName").use { property -> property.fromCValue(String::class) },
                    initials = cValue.getProperty("Initials").use { property -> property.fromCValue(String::class) },
                    guid = cValue.getProperty("Guid").use { property -> property.fromCValue(String::class) },
                    timeZoneBias = cValue.getProperty("TimeZoneBias")
                        .use { property -> property.fromCValue(Int::class) },
                    quoteText = cValue.getProperty("QuoteText").use { property -> property.fromCValue(String::class) },
                    solved = cValue.getProperty("Solved").use { property -> property.fromCValue(Boolean::class) },
                    replies = cValue.getProperty("Replies")
                        .use { property -> property.fromCValue(List::class) } as List<asc_CCommentDataSlide>,
                    documentFlag = cValue.getProperty("DocumentFlag")
                        .use { property -> property.fromCValue(Boolean::class) },
                    userData = cValue.getProperty("UserData").use { property -> property.fromCValue(String::class) }
                )
            }
        }
    }

}

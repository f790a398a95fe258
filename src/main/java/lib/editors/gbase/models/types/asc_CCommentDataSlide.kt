/*
 * Converts a slide comment, with its list of replies, to and from a CValue object whose keys are
 * the capitalised field names. The cValue getter builds a new object on each read, and fromCValue
 * reads the same keys back into the data class. Round-tripping depends on both sides using
 * identical key strings.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

@CValueObject
data class asc_CCommentDataSlide(
    val text: String = "",
    val time: String = "",
    val onlyOfficeTime: String = "",
    val userId: String = "",
    val userName: String = "",
    val guid: String = "",
    val timeZoneBias: Int? = null,
    val quoteText: String? = null,
    val solved: Boolean = false,
    val replies: List<asc_CCommentDataSlide> = emptyList(),
    val documentFlag: Boolean = false,
    val userData: String = ""
) : ICValue {

    override val cValue: CValue
        get() {
            // Every property is always set, so a reader never meets a missing key; a failed
            // conversion is stored as a null CValue instead.
            val map = CValue.createObject()
            map.setProperty("Text", CValue.fromString(text) ?: CValue.createNull())
            map.setProperty("Time", CValue.fromString(time) ?: CValue.createNull())
            map.setProperty("OnlyOfficeTime", CValue.fromString(onlyOfficeTime) ?: CValue.createNull())
            map.setProperty("UserId", CValue.fromString(userId) ?: CValue.createNull())
            map.setProperty("UserName", CValue.fromString(userName) ?: CValue.createNull())
            map.setProperty("Guid", CValue.fromString(guid) ?: CValue.createNull())
            // Nullable fields map null to a null CValue, so timeZoneBias = 120 stores fromInt(120)
            // and timeZoneBias = null stores createNull().
            map.setProperty("TimeZoneBias", timeZoneBias?.let { CValue.fromInt(it) } ?: CValue.createNull())
            map.setProperty("QuoteText", quoteText?.let { CValue.fromString(it) } ?: CValue.createNull())
            map.setProperty("Solved", CValue.fromBoolean(solved) ?: CValue.createNull())
            // Converted by runtime type, falling back to list conversion
            val repliesValue: Any = replies
            // Because replies is declared as a List, the else branch is the one taken, handing the
            // whole list to convertListToCValue.
            map.setProperty(
                "Replies",
                when (repliesValue) {
                    is Boolean -> CValue.fromBoolean(repliesValue)
                    is Int -> CValue.fromInt(repliesValue)
                    is Double -> CValue.fromDouble(repliesValue)
                    is Float -> CValue.fromDouble(repliesValue.toDouble())
                    is String -> CValue.fromString(repliesValue)
                    is Bitmap -> CValue.fromBitmap(repliesValue)
                    else -> convertListToCValue(replies)
                } ?: CValue.createNull()
            )
            map.setProperty("DocumentFlag", CValue.fromBoolean(documentFlag) ?: CValue.createNull())
            map.setProperty("UserData", CValue.fromString(userData) ?: CValue.createNull())
            return map
        }

    companion object {
        /**
         * `use` releases the incoming CValue, and each property read from it, once its block
         * finishes, so the caller must not reuse cValue afterwards.
         */
        fun fromCValue(cValue: CValue): asc_CCommentDataSlide = cValue.use { map ->
            val text = map.getProperty("Text").use { fromCValue(it, String::class) as String }
            val time = map.getProperty("Time").use { fromCValue(it, String::class) as String }
            val onlyOfficeTime = map.getProperty("OnlyOfficeTime").use { fromCValue(it, String::class ) as String }
            val userId = map.getProperty("UserId").use { fromCValue(it, String::class) as String}
            val userName = map.getProperty("UserName").use { fromCValue(it, String::class) as String}
            val guid = map.getProperty("Guid").use { fromCValue(it, String::class ) as String}
            // timeZoneBias and quoteText skip the non-null cast, so a null CValue comes back as
            // null and matches the nullable constructor parameters.
            val timeZoneBias = map.getProperty("TimeZoneBias").use { fromCValue(it, Int::class) }
            val quoteText = map.getProperty("QuoteText").use { fromCValue(it, String::class)}
            val solved = map.getProperty("Solved").use { fromCValue(it, Boolean::class) as Boolean}
            // The element type is erased at runtime, so this cast checks only that the result is a
            // List; elements are not checked here.
            val replies = map.getProperty("Replies").use { fromCValue(it, List::class) as List<asc_CCommentDataSlide> }
            val documentFlag = map.getProperty("DocumentFlag").use { fromCValue(it, Boolean::class) as Boolean}
            val userData = map.getProperty("UserData").use { fromCValue(it, String::class) as String}
            // The fields are passed by name, so the order of the reads above does not need to
            // match the constructor's parameter order.
            asc_CCommentDataSlide(
                text = text,
                time = time,
                onlyOfficeTime = onlyOfficeTime,
                userId = userId,
                userName = userName,
                guid = guid,
                timeZoneBias = timeZoneBias,
                quoteText = quoteText,
                solved = solved,
                replies = replies,
                documentFlag = documentFlag,
                userData = userData
            )
        }
    }
}

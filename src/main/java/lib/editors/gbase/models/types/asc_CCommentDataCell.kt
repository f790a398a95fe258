/*
 * Converts a comment anchored to a row and column, together with its nested replies, to and from
 * the CValue object form. Reading cValue builds a new object with one capitalized key per field.
 * fromCValue reads the same keys back into a new instance. Replies are instances of this same
 * class, so both directions carry the whole reply tree in one object.
 */
package lib.editors.gbase.models.types

import android.graphics.Bitmap
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue

/**
 * Defaults let a bare instance describe an empty, unresolved, visible comment with documentFlag
 * set to true.
 */
@CValueObject
data class asc_CCommentDataCell(
    val row: Int = 0,
    val col: Int = 0,
    val id: String? = null,
    val level: Int = 0,
    val text: String = "",
    val quoteText: String? = null,
    val time: String = "",
    val onlyOfficeTime: String = "",
    val userId: String = "",
    val userName: String = "",
    val providerId: String = "",
    val documentFlag: Boolean = true,
    val hiddenFlag: Boolean = false,
    val solved: Boolean = false,
    val userData: String = "",
    val replies: List<asc_CCommentDataCell> = emptyList(),
    val masterCommentId: String? = null,
    val guid: String = ""
): ICValue {

    /**
     * Because this is a getter with no backing field, every read builds and fills a fresh object,
     * and nothing is cached between reads.
     */
    override val cValue: CValue get() {
        return with(CValue) {
            createObject().apply {
                // If a converter returns null, the elvis fallback still writes the key with an
                // explicit null value, so the object always carries every key.
                setProperty("Row", fromInt(row) ?: createNull())
                setProperty("Col", fromInt(col) ?: createNull())
                // The three nullable fields (id, quoteText, masterCommentId) skip conversion when
                // null; for example, id = null stores createNull() under "Id".
                setProperty("Id", id?.let { fromString(it) } ?: createNull())
                setProperty("Level", fromInt(level) ?: createNull())
                setProperty("Text", fromString(text) ?: createNull())
                setProperty("QuoteText", quoteText?.let { fromString(it) } ?: createNull())
                setProperty("Time", fromString(time) ?: createNull())
                setProperty("OnlyOfficeTime", fromString(onlyOfficeTime) ?: createNull())
                setProperty("UserId", fromString(userId) ?: createNull())
                setProperty("UserName", fromString(userName) ?: createNull())
                setProperty("ProviderId", fromString(providerId) ?: createNull())
                // The three flags go through fromBoolean, so "DocumentFlag" holds true for a
                // default instance.
                setProperty("DocumentFlag", fromBoolean(documentFlag) ?: createNull())
                setProperty("HiddenFlag", fromBoolean(hiddenFlag) ?: createNull())
                setProperty("Solved", fromBoolean(solved) ?: createNull())
                setProperty("UserData", fromString(userData) ?: createNull())
                // Pick the conversion by the runtime type of the value; lists fall through to the list converter
                val repliesValue = when (val value: Any = replies) {
                    is Boolean -> fromBoolean(value)
                    is Int -> fromInt(value)
                    is Double -> fromDouble(value)
                    is Float -> fromDouble(value.toDouble())
                    is String -> fromString(value)
                    is Bitmap -> fromBitmap(value)
                    else -> convertListToCValue(replies)
                }
                // A null from the conversion above is stored as an explicit null, just like the
                // scalar fields.
                setProperty("Replies", repliesValue ?: createNull())
                setProperty("MasterCommentId", masterCommentId?.let { fromString(it) } ?: createNull())
                // Guid is written last and read last; key order is the same in both directions,
                // although lookups go by name.
                setProperty("Guid", fromString(guid) ?: createNull())
            }
        }
    }

    companion object {
        /**
         * The suppression covers the cast of the replies list, whose element type cannot be
         * checked at run time after erasure.
         */
        @Suppress("UNCHECKED_CAST")
        fun fromCValue(cValue: CValue): asc_CCommentDataCell {
            // The outer use closes the passed CValue once the instance is built, so callers should
            // not touch it afterwards; each property handle is closed by its own use block right
            // after conversion.
            return cValue.use {
                // Keys must match the names written by cValue exactly; the nullable fields are
                // cast to String? so that a stored null stays null.
                asc_CCommentDataCell(
                    row = cValue.getProperty("Row").use { it.fromCValue(Int::class) },
                    col = cValue.getProperty("Col").use { it.fromCValue(Int::class) },
                    id = cValue.getProperty("Id").use { it.fromCValue(String::class) } as String?,
                    level = cValue.getProperty("Level").use { it.fromCValue(Int::class) },
                    text = cValue.getProperty("Text").use { it.fromCValue(String::class) },
                    quoteText = cValue.getProperty("QuoteText").use { it.fromCValue(String::class) } as String?,
                    time = cValue.getProperty("Time").use { it.fromCValue(String::class) },
                    onlyOfficeTime = cValue.getProperty("OnlyOfficeTime").use { it.fromCValue(String::class) },
                    userId = cValue.getProperty("UserId").use { it.fromCValue(String::class) },
                    userName = cValue.getProperty("UserName").use { it.fromCValue(String::class) },
                    providerId = cValue.getProperty("ProviderId").use { it.fromCValue(String::class) },
                    documentFlag = cValue.getProperty("DocumentFlag").use { it.fromCValue(Boolean::class) },
                    hiddenFlag = cValue.getProperty("HiddenFlag").use { it.fromCValue(Boolean::class) },
                    solved = cValue.getProperty("Solved").use { it.fromCValue(Boolean::class) },
                    userData = cValue.getProperty("UserData").use { it.fromCValue(String::class) },
                    replies = cValue.getProperty("Replies").use { it.fromCValue(List::class) } as List<asc_CCommentDataCell>,
                    masterCommentId = cValue.getProperty("MasterCommentId").use { it.fromCValue(String::class) } as String?,
                    guid = cValue.getProperty("Guid").use { it.fromCValue(String::class) }
                )
            }
        }
    }
}

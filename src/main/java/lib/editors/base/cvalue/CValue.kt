/*
 * Holds one script-side value as a kind tag plus an untyped payload. For arrays the payload is a
 * mutable list and for objects an insertion-ordered map. Conversions between kinds are loose:
 * strings are parsed, booleans become 1 or 0, and any kind that cannot convert yields false, 0 or
 * an empty string.
 */
package lib.editors.base.cvalue

import android.graphics.Bitmap
import org.json.JSONArray
import org.json.JSONObject

/**
 * A value passed to and from the editor's script side: null, undefined, boolean, int, double,
 * string, bitmap, array or object. Arrays and objects hold their elements; close() releases nothing.
 */
class CValue private constructor(private val kind: Kind, private val value: Any?) : AutoCloseable {

    private enum class Kind { NULL, UNDEFINED, BOOLEAN, INT, DOUBLE, STRING, BITMAP, ARRAY, OBJECT }

    /**
     * Only valid when kind is ARRAY; every caller checks the kind first.
     */
    @Suppress("UNCHECKED_CAST")
    private val items get() = value as MutableList<CValue>
    @Suppress("UNCHECKED_CAST")
    private val props get() = value as LinkedHashMap<String, CValue>

    fun isNull() = kind == Kind.NULL
    fun isUndefined() = kind == Kind.UNDEFINED
    fun isBoolean() = kind == Kind.BOOLEAN
    fun isInt() = kind == Kind.INT
    fun isDouble() = kind == Kind.DOUBLE
    fun isString() = kind == Kind.STRING
    fun isBitmap() = kind == Kind.BITMAP
    fun isArray() = kind == Kind.ARRAY
    fun isObject() = kind == Kind.OBJECT

    /**
     * Bitmaps, arrays and objects always count as true, and an empty string as false.
     */
    fun toBoolean(): Boolean = when (kind) {
        Kind.BOOLEAN -> value as Boolean
        Kind.INT -> value != 0
        Kind.DOUBLE -> value != 0.0
        Kind.STRING -> (value as String).isNotEmpty()
        Kind.NULL, Kind.UNDEFINED -> false
        else -> true
    }

    fun toInt(): Int = when (kind) {
        Kind.INT -> value as Int
        Kind.DOUBLE -> (value as Double).toInt()
        Kind.BOOLEAN -> if (value as Boolean) 1 else 0
        // The text is trimmed, then read as an int, then as a double truncated toward zero, else
        // 0; for example " 3.7 " becomes 3 and "abc" becomes 0.
        Kind.STRING -> (value as String).trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() ?: 0 }
        else -> 0
    }

    fun toDouble(): Double = when (kind) {
        Kind.DOUBLE -> value as Double
        Kind.INT -> (value as Int).toDouble()
        Kind.BOOLEAN -> if (value as Boolean) 1.0 else 0.0
        Kind.STRING -> (value as String).trim().toDoubleOrNull() ?: 0.0
        else -> 0.0
    }

    /** Null and undefined give "", arrays and objects their JSON text. */
    override fun toString(): String = when (kind) {
        Kind.NULL, Kind.UNDEFINED -> ""
        Kind.ARRAY, Kind.OBJECT -> toJSON()
        else -> value.toString()
    }

    fun toBitmap(): Bitmap? = value as? Bitmap

    fun count(): Int = when (kind) {
        Kind.ARRAY -> items.size
        Kind.OBJECT -> props.size
        else -> 0
    }

    /** Out of range, or not an array: undefined. */
    fun getAt(index: Int): CValue = if (kind == Kind.ARRAY) items.getOrNull(index) ?: createUndefined() else createUndefined()

    /**
     * Pads the array with undefined up to index. Setting index 3 on an empty array leaves size 4,
     * with indices 0 to 2 undefined.
     */
    fun setAt(index: Int, item: CValue) {
        check(kind == Kind.ARRAY) { "Not an array" }
        while (items.size <= index) items.add(createUndefined())
        items[index] = item
    }

    /** Missing, or not an object: undefined. */
    fun getProperty(name: String): CValue = if (kind == Kind.OBJECT) props[name] ?: createUndefined() else createUndefined()

    fun setProperty(name: String, item: CValue) {
        check(kind == Kind.OBJECT) { "Not an object" }
        props[name] = item
    }

    fun getPropertyNames(): List<String> = if (kind == Kind.OBJECT) props.keys.toList() else emptyList()

    /**
     * A string is quoted and escaped, unlike toString, which returns it raw.
     */
    fun toJSON(): String = when (kind) {
        Kind.UNDEFINED -> "undefined"
        Kind.STRING -> JSONObject.quote(value as String)
        else -> toJsonValue().toString()
    }

    /**
     * Undefined properties are left out of objects, while undefined array items and bitmaps are
     * written as null.
     */
    private fun toJsonValue(): Any = when (kind) {
        Kind.NULL, Kind.UNDEFINED, Kind.BITMAP -> JSONObject.NULL
        Kind.ARRAY -> JSONArray().also { a -> items.forEach { a.put(it.toJsonValue()) } }
        Kind.OBJECT -> JSONObject().also { o -> props.forEach { (k, v) -> if (!v.isUndefined()) o.put(k, v.toJsonValue()) } }
        else -> value!!
    }

    override fun close() {}

    companion object {
        @JvmStatic fun createNull() = CValue(Kind.NULL, null)
        @JvmStatic fun createUndefined() = CValue(Kind.UNDEFINED, null)
        @JvmStatic fun createObject() = CValue(Kind.OBJECT, LinkedHashMap<String, CValue>())
        /**
         * Every slot starts as undefined, so count equals the requested size at once.
         */
        @JvmStatic fun createArray(count: Int) = CValue(Kind.ARRAY, MutableList(count) { createUndefined() })
        @JvmStatic fun fromBoolean(value: Boolean) = CValue(Kind.BOOLEAN, value)
        @JvmStatic fun fromInt(value: Int) = CValue(Kind.INT, value)
        @JvmStatic fun fromDouble(value: Double) = CValue(Kind.DOUBLE, value)
        @JvmStatic fun fromString(value: String) = CValue(Kind.STRING, value)
        @JvmStatic fun fromBitmap(value: Bitmap) = CValue(Kind.BITMAP, value)
    }
}

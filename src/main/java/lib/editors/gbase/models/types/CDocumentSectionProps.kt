package lib.editors.gbase.models.types

import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import lib.editors.base.cvalue.CValue
import lib.editors.base.cvalue.CValueObject
import lib.editors.base.cvalue.ICValue
import lib.editors.base.cvalue.convertEnumToCValue
import lib.editors.base.cvalue.convertListToCValue
import lib.editors.base.cvalue.fromCValue
import lib.editors.gbase.models.enums.c_oAscPageOrientation
import app.util.roundTo

/**
 * roundedMargins is computed once at construction and always has four slots, with null where a
 * margin is null, so a topMargin of 25.38 puts 25.4 first.
 */
@CValueObject
@Serializable
data class CDocumentSectionProps(
    /* general section properties */
    val w : Double? = null,
    val h : Double? = null,
    val orientation : c_oAscPageOrientation? = null,
    val leftMargin : Double? = null,
    val topMargin : Double? = null,
    val rightMargin : Double? = null,
    val bottomMargin : Double? = null,
    val headerDistance : Double? = null,
    val footerDistance : Double? = null,
    val gutter : Double? = null,
    val gutterRTL : Boolean? = null,
    val gutterAtTop : Boolean? = null,
    val mirrorMargins : Boolean? = null,
): ICValue {

    // Margins rounded to one decimal place, in top, left, right, bottom order
    val roundedMargins: List<Double?> = listOf(
        topMargin?.roundTo(1),
        leftMargin?.roundTo(1),
        rightMargin?.roundTo(1),
        bottomMargin?.roundTo(1),
    )

    companion object {
        // Arguments are positional, so their order must follow the constructor: w, h, orientation,
        // then the left, top, right and bottom margins.
        fun fromCValue(cValue : CValue): CDocumentSectionProps {
           // use closes the incoming value, and each property handle is closed once it has been
           // read.
           return cValue.use { value ->
               CDocumentSectionProps(
                   value.getProperty("W").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("H").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("Orientation").use { it.fromCValue(c_oAscPageOrientation::class) as c_oAscPageOrientation? },
                   value.getProperty("LeftMargin").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("TopMargin").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("RightMargin").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("BottomMargin").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("HeaderDistance").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("FooterDistance").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("Gutter").use { it.fromCValue(Double::class) as Double? },
                   value.getProperty("GutterRTL").use { it.fromCValue(Boolean::class) as Boolean? },
                   value.getProperty("GutterAtTop").use { it.fromCValue(Boolean::class) as Boolean? },
                   value.getProperty("MirrorMargins").use { it.fromCValue(Boolean::class) as Boolean? },
               )
           }
        }

        // Missing keys fall back to null, while the default Json throws on an unknown key.
        fun fromJson(json: String): CDocumentSectionProps {
            return Json.decodeFromString(json)
        }
    }

    override fun getCValue(): CValue {
        val cValue = CValue.createObject()
        // Every key is always set, using CValue.createNull() for null fields, so the object always
        // carries all thirteen keys that fromCValue reads back.
        cValue.setProperty("W", w?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("H", h?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        // A null orientation is written as an explicit null property rather than left out, like
        // every other field here.
        cValue.setProperty("Orientation", orientation?.let { value ->
            val any: Any = value
            if (any is List<*>) convertListToCValue(any) else convertEnumToCValue(value)
        } ?: CValue.createNull())
        cValue.setProperty("LeftMargin", leftMargin?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("TopMargin", topMargin?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("RightMargin", rightMargin?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("BottomMargin", bottomMargin?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("HeaderDistance", headerDistance?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("FooterDistance", footerDistance?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("Gutter", gutter?.let { CValue.fromDouble(it) } ?: CValue.createNull())
        cValue.setProperty("GutterRTL", gutterRTL?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cValue.setProperty("GutterAtTop", gutterAtTop?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        cValue.setProperty("MirrorMargins", mirrorMargins?.let { CValue.fromBoolean(it) } ?: CValue.createNull())
        return cValue
    }

    /**
     * JSON uses the Kotlin property names (leftMargin), not the CValue keys (LeftMargin), and the
     * default Json leaves null fields out of the output.
     */
    fun toJson(): String {
        return Json.encodeToString(this)
    }

}

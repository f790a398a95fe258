/*
 * Converts a paragraph frame description (drop cap, size, anchors, position, alignment, wrapping,
 * borders, shading and font family) to and from the CValue object model. fromCValue reads one
 * named property per field and builds an immutable instance; the cValue getter builds a fresh
 * CValue object with the same property names, so an instance written by the getter can be read
 * back by fromCValue. Unset fields are written as explicit null properties rather than left out.
 * Nested border, shading and font family objects are converted by choosing a converter from their
 * class's annotations.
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
import lib.editors.gbase.models.enums.c_oAscDropCap
import lib.editors.gbase.models.enums.c_oAscHAnchor
import lib.editors.gbase.models.enums.c_oAscLineRule
import lib.editors.gbase.models.enums.c_oAscVAnchor
import lib.editors.gbase.models.enums.c_oAscXAlign
import lib.editors.gbase.models.enums.c_oAscYAlign

/**
 * Immutable set of frame properties where every field except fromDropCapMenu is optional and
 * defaults to null, so a caller can describe only the properties it wants to set.
 */
@CValueObject
data class asc_CParagraphFrame(
    val fromDropCapMenu: Boolean = false,

    /**
     * Dropcap attribute.
     */
    val dropCap: c_oAscDropCap?  = null,

    /**
     * Width of the frame.
     */
    val w:  Double?  = null,

    /**
     *  Height of the frame.
     */
    val h:  Double?  = null,

    /**
     * Horizontal anchor for the frame.
     */
    val hAnchor: c_oAscHAnchor?  = null,

    /**
     * Height rule of the frame.
     */
    val hRule: c_oAscLineRule?  = null,

    /**
     * Vertical anchor for the frame.
     */
    val vAnchor: c_oAscVAnchor?  = null,

    /**
     * Vertical distance from the text.
     */
    val vSpace:  Double?  = null,

    /**
     * Horizontal frame position.
     */
    val x:  Double?  = null,

    /**
     *  Vertical position of the frame.
     */
    val y:  Double?  = null,

    /**
     * Horizontal alignment to relative anchor.
     */
    val xAlign: c_oAscXAlign?  = null,

    /**
     *  Vertical alignment to relative anchor.
     */
    val yAlign: c_oAscYAlign? = null,

    /**
     *  Number of lines in dropcap
     */
    val lines: Int? = null,

    /**
     * Text wrapping around the frame.
     */
    val wrap: Boolean? = null,

    /**
     * Frame border properties.
     * @see asc_CParagraphBorders
     */
    val brd: asc_CParagraphBorders? = null,

    /**
     * Frame shading properties.
     * @see asc_CParagraphShd
     */
    val shd: asc_CParagraphShd? = null,


    val fontFamily: asc_CTextFontFamily? = null

) : ICValue {
    companion object {
        /**
         * Each property is read with its own getProperty call and released by use right after
         * conversion, so no intermediate CValue stays open. The property names here must stay
         * identical to those written by the cValue getter, or a round trip loses that field.
         */
        fun fromCValue(cValue: CValue): asc_CParagraphFrame {
            // The outer use closes the passed cValue when this function returns or throws, so the
            // caller must not use it afterwards.
            cValue.use {
                val fromDropCapMenu : Boolean = cValue.getProperty("FromDropCapMenu").use { it.fromCValue() }

                val dropCap: c_oAscDropCap? = cValue.getProperty("DropCap").use { it.fromCValue() }

                val w: Double? = cValue.getProperty("W").use { it.fromCValue() }

                val h: Double? = cValue.getProperty("H").use { it.fromCValue() }

                val hAnchor: c_oAscHAnchor? = cValue.getProperty("HAnchor").use { it.fromCValue() }

                val hRule: c_oAscLineRule? = cValue.getProperty("HRule").use { it.fromCValue() }

                val vAnchor: c_oAscVAnchor? = cValue.getProperty("VAnchor").use { it.fromCValue() }

                val vSpace: Double? = cValue.getProperty("VSpace").use { it.fromCValue() }

                val x: Double? = cValue.getProperty("X").use { it.fromCValue() }

                val y: Double? = cValue.getProperty("Y").use { it.fromCValue() }

                val xAlign: c_oAscXAlign? = cValue.getProperty("XAlign").use { it.fromCValue() }

                val yAlign: c_oAscYAlign? = cValue.getProperty("YAlign").use { it.fromCValue() }

                val lines: Int? = cValue.getProperty("Lines").use { it.fromCValue() }

                val wrap: Boolean? = cValue.getProperty("Wrap").use { it.fromCValue() }

                val brd: asc_CParagraphBorders? = cValue.getProperty("Brd").use { it.fromCValue() }

                val shd: asc_CParagraphShd? = cValue.getProperty("Shd").use { it.fromCValue() }

                val fontFamily: asc_CTextFontFamily? = cValue.getProperty("FontFamily").use { it.fromCValue() }

                // The return runs inside use, so the source cValue is closed only after the new
                // instance has been built from the already converted values.
                return asc_CParagraphFrame(fromDropCapMenu = fromDropCapMenu,  dropCap =  dropCap, w = w, h = h, hAnchor = hAnchor, hRule = hRule,  vAnchor =  vAnchor, vSpace = vSpace,  x = x,  y =  y,  xAlign = xAlign,  yAlign =  yAlign,  lines =  lines,  wrap =  wrap,  brd =  brd,  shd =  shd, fontFamily = fontFamily)
            }
        }
    }

    /**
     * A custom getter, so every access creates and returns a new CValue object rather than a
     * cached one.
     */
    override val cValue: CValue get() {
        return CValue.createObject().apply {
            // fromDropCapMenu is non-null, so FromDropCapMenu is always written as a boolean; the
            // null fallback applies only if fromBoolean itself yields null.
            setProperty("FromDropCapMenu", CValue.fromBoolean(fromDropCapMenu) ?: CValue.createNull())
            setProperty(
                "DropCap", dropCap?.let {
                    // A set drop cap is converted by convertEnumToCValue; an unset one becomes an
                    // explicit null property.
                    when (it as Any) {
                        is List<*> -> convertListToCValue(it as List<*>)
                        else -> convertEnumToCValue(it)
                    }
                } ?: CValue.createNull()
            )
            // Width is written with fromDouble, so a width of 12.5 becomes the double 12.5, while
            // a null width becomes a null W property rather than a missing key.
            setProperty("W", w?.let { _w: Double -> CValue.fromDouble(_w) } ?: CValue.createNull())
            setProperty("H", h?.let { _h: Double -> CValue.fromDouble(_h) } ?: CValue.createNull())
            // The anchor, height rule and alignment enums below follow the same pattern as
            // DropCap: converted through convertEnumToCValue when set, explicit null otherwise.
            setProperty(
                "HAnchor", hAnchor?.let {
                    when (it as Any) {
                        is List<*> -> convertListToCValue(it as List<*>)
                        else -> convertEnumToCValue(it)
                    }
                } ?: CValue.createNull()
            )
            setProperty("HRule", hRule?.let {
                when (it as Any) {
                    is List<*> -> convertListToCValue(it as List<*>)
                    else -> convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
            setProperty("VAnchor", vAnchor?.let {
                when (it as Any) {
                    is List<*> -> convertListToCValue(it as List<*>)
                    else -> convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
            setProperty(
                "VSpace",
                vSpace?.let { _vSpace: Double -> CValue.fromDouble(_vSpace) } ?: CValue.createNull()
            )
            // X and Y are written the same way as W and H, as doubles or explicit nulls.
            setProperty("X", x?.let { _x: Double -> CValue.fromDouble(_x) } ?: CValue.createNull())
            setProperty("Y", y?.let { _y: Double -> CValue.fromDouble(_y) } ?: CValue.createNull())
            setProperty("XAlign", xAlign?.let {
                when (it as Any) {
                    is List<*> -> convertListToCValue(it as List<*>)
                    else -> convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
            setProperty("YAlign", yAlign?.let {
                when (it as Any) {
                    is List<*> -> convertListToCValue(it as List<*>)
                    else -> convertEnumToCValue(it)
                }
            } ?: CValue.createNull())
            // The dropcap line count is written as an integer through fromInt, not as a double.
            setProperty(
                "Lines",
                lines?.let { _lines: Int -> CValue.fromInt(_lines) } ?: CValue.createNull())
            setProperty("Wrap", wrap?.let { _wrap: Boolean -> CValue.fromBoolean(_wrap) }
                ?: CValue.createNull())
            // The converter is chosen from the declared class asc_CParagraphBorders, not from the
            // runtime value, so the same branch is taken for every border object. If the class
            // carries @CValueObject, convertAnnotatedObjectToCValue is used; otherwise, if it is a
            // data class, a warning is logged and convertDataClassToCValue is used; otherwise the
            // getter throws.
            setProperty("Brd", brd?.let { _brd: asc_CParagraphBorders ->
                when (_brd as Any) {
                    is List<*> -> convertListToCValue(_brd as List<*>)
                    else -> when {
                        // Reading annotations through KClass needs the Kotlin reflection library
                        // at runtime.
                        asc_CParagraphBorders::class.annotations.any { it is CValueObject } -> convertAnnotatedObjectToCValue( _brd)

                        // This fallback logs its warning under the tag CVALUE every time the
                        // getter runs with a non-null brd, not just once.
                        asc_CParagraphBorders::class.isData -> {
                            Log.w(
                                "CVALUE",
                                "Data class ${asc_CParagraphBorders::class.simpleName} is missing @CValueObject annotation")
                            convertDataClassToCValue( _brd)
                        }

                        else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }} ?: CValue.createNull())
            // Shading uses the same converter choice as borders, based on the declared class
            // asc_CParagraphShd.
            setProperty("Shd", shd?.let { _shd: asc_CParagraphShd ->
                when (_shd as Any) {
                    is List<*> -> convertListToCValue(_shd as List<*>)
                    else -> when {
                        asc_CParagraphShd::class.annotations.any { it is CValueObject } -> convertAnnotatedObjectToCValue( _shd)

                        asc_CParagraphShd::class.isData -> {
                            Log.w(
                                "CVALUE",
                                "Data class ${asc_CParagraphShd::class.simpleName} is missing @CValueObject annotation")
                            convertDataClassToCValue( _shd)
                        }

                        else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }} ?: CValue.createNull())
            // Font family uses the same converter choice, based on asc_CTextFontFamily. An
            // IllegalArgumentException from any of these three blocks aborts the whole getter, so
            // no partly built object is returned.
            setProperty("FontFamily", fontFamily?.let { _fontFamily: asc_CTextFontFamily ->
                when (_fontFamily as Any) {
                    is List<*> -> convertListToCValue(_fontFamily as List<*>)
                    else -> when {
                        asc_CTextFontFamily::class.annotations.any { it is CValueObject } -> convertAnnotatedObjectToCValue( _fontFamily)

                        asc_CTextFontFamily::class.isData -> {
                            Log.w(
                                "CVALUE",
                                "Data class ${asc_CTextFontFamily::class.simpleName} is missing @CValueObject annotation")
                            convertDataClassToCValue( _fontFamily)
                        }

                        else -> throw IllegalArgumentException("Class must be annotated with @CValueObject or be a supported primitive type")
                    }
                }} ?: CValue.createNull())
        }
    }
}

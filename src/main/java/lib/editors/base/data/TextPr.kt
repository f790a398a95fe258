/*
 * Holds nullable character formatting; a null field carries no value. Java serialization of an
 * instance also requires its non-null TextFontFamily and Color values to be serializable.
 */
package lib.editors.base.data

import java.io.Serializable

class TextPr(
        var fontSize: Double? = null,
        var spacing: Double? = null,
        var verticalAlign: Int? = null,
        var isBold: Boolean? = null,
        var isItalic: Boolean? = null,
        var isUnderline: Boolean? = null,
        var isStrikeOut: Boolean? = null,
        var isDStrikeOut: Boolean? = null,
        var isCaps: Boolean? = null,
        var isSmallCaps: Boolean? = null,
        var family: TextFontFamily? = null,
        var color: Color? = null,
        var highlight: Color? = null
) : Serializable

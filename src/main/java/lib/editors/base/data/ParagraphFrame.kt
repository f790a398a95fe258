/*
 * Immutable frame settings for a paragraph. Size, anchor, spacing, position and alignment values
 * must all be given, because there is no secondary constructor, while borders, shd and fontFamily
 * may be null.
 */
package lib.editors.base.data

class ParagraphFrame (
    val fromDropCapMenu: Boolean,
    val dropCap: Int,
    val w: Double,
    val h: Double,
    val hAnchor: Int,
    val hRule: Int,
    val hSpace: Double,
    val vAnchor: Int,
    val vSpace: Double,
    val x: Double,
    val y: Double,
    val xAlign: Int,
    val yAlign: Int,
    val lines: Int,
    val wrap: Int,
    val borders: ParagraphBorders?,
    val shd: ParagraphShd?,
    val fontFamily: TextFontFamily?
)

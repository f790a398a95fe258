/*
 * One tab stop: a required position and an integer value.
 */
package lib.editors.base.data

class ParagraphTab (
    val pos: Double,
    val value: Int
)

/*
 * Left, right and first-line indents, each nullable; the empty constructor leaves all three null.
 */
package lib.editors.base.data

class ParagraphInd (
    var left: Double?,
    var right: Double?,
    var firstLine: Double?
) {
    constructor(): this(null, null, null)
}

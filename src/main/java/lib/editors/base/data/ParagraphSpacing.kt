/*
 * Line, before and after spacing, with a line rule and auto flags for before and after, all
 * nullable.
 */
package lib.editors.base.data

class ParagraphSpacing (
    var line: Double?,
    var lineRule: Int?,
    var before: Double?,
    var beforeAuto: Boolean?,
    var after: Double?,
    var afterAuto: Boolean?
) {
    constructor(): this(null, null, null, null, null, null)
}

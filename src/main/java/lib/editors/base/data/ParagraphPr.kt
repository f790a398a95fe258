/*
 * Collects one paragraph's properties as mutable, nullable fields, nesting ParagraphInd,
 * ParagraphSpacing, ParagraphBorders, ParagraphFrame, ListType and a ParagraphTab array beside
 * plain flags and numbers.
 */
package lib.editors.base.data

class ParagraphPr (
    var contextualSpacing: Boolean?,
    var ind: ParagraphInd?,
    var keepLines: Boolean?,
    var keepNext: Boolean?,
    var widowControl: Boolean?,
    var pageBreakBefore: Boolean?,
    var spacing: ParagraphSpacing?,
    var borders: ParagraphBorders?,
    var shd: ParagraphShd?,
    var locked: Boolean?,
    var canAddTable: Boolean?,
    var canAddDropCap: Boolean?,
    var defaultTab: Double?,
    var tabs: Array<ParagraphTab>?,
    var frame: ParagraphFrame?,
    var subscript: Boolean?,
    var superscript: Boolean?,
    var smallCaps: Boolean?,
    var allCaps: Boolean?,
    var strikeout: Boolean?,
    var dstrikeout: Boolean?,
    var textSpacing: Double?,
    var position: Double?,
    var listType: ListType?,
    var style: String?,
    var jc: Int?
) {
    /**
     * Passes 26 nulls in declaration order, so a new primary parameter without a default needs a
     * matching null here or this call stops compiling.
     */
    constructor(): this(
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null, null, null,
        null, null
    )
}

/*
 * Enumerates footnote placement options, each paired with an integer position code.
 */
package lib.editors.base.data.constants

enum class FootnotePosition(val position: Int) {
    BeneathText(0),
    DocsEnd(1),
    PageBottom(2),
    SectEnd(3),
}

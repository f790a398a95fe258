/*
 * Lists footnote numbering restart modes, with integer values zero through two.
 */
package lib.editors.base.data.constants

enum class FootnoteRestart(val value: Int) {
    Continuous(0),
    EachSect(1),
    EachPage(2)
}

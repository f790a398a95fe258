/*
 * Six fixed screen identifiers, one main and five others, in declaration order.
 */
package lib.editors.gdocs.ui.fragments.docs.editor.add

internal enum class Screens {
    MAIN, FOOTNOTE, ENDNOTE, NUM_FORMAT, NUM_RESTART, CONVERT
}

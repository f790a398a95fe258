/*
 * Lists the identifiers of the document settings screens.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

enum class Screens {
    MAIN,
    FORMATS,
    COLUMNS,
    MARGINS,
    CUSTOM_MARGINS,
    LINE_NUMBERS
}

/*
 * Identifies each editor kind by a numeric code and a primary colour; Pdf reuses the slides
 * colour.
 */
package lib.editors.gbase.ui.interfaces

import theme.ColorResources

sealed class EditorType(val type: Int, val primaryColor: Int) {

    object Docs : EditorType(0, ColorResources.docsPrimaryColor)
    object Cells : EditorType(1, ColorResources.cellsPrimaryColor)
    object Slides : EditorType(2, ColorResources.slidesPrimaryColor)
    object Pdf : EditorType(3, ColorResources.slidesPrimaryColor)
}

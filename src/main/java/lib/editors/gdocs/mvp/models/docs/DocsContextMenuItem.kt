/*
 * Adds one document-specific entry, an edit-paragraph action, to the shared editor context menu
 * item type.
 */
package lib.editors.gdocs.mvp.models.docs

import androidx.annotation.StringRes
import lib.editors.gbase.mvp.models.EditorsContextMenuItem
import lib.editors.gdocs.R

sealed class DocsContextMenuItem(
    @StringRes title: Int
) : EditorsContextMenuItem(title) {
    data object EditParagraph : DocsContextMenuItem(R.string.docs_settings_paragraph_title)
}

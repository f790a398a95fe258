/*
 * Pairs the title and icon resource ids of a row with the format it converts to.
 */
package lib.editors.gbase.ui.fragments.base.settings

import app.files.DocumentFormat

data class FormatItem(
    val title: Int,
    val icon: Int,
    val format: DocumentFormat
)

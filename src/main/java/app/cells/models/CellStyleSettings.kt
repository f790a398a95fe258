package app.cells.models

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem
import lib.editors.base.data.Image
import lib.editors.gbase.R

/**
 * The cell style row of the cell settings list: a string resource label and the preview image of
 * the cell's current style.
 */
data class CellStyleSettings(
    val styleText: Int,
    val image: Image? = null,
    val isEnabled: Boolean = true
) : SettingsItem {
    override val viewType: Int
        get() = R.layout.setting_arrow_labeled_image_item
}

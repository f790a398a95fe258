/*
 * Describes a settings row with optional label text and an optional image, both null by default,
 * shown with the labeled-image layout.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.base.data.Image
import lib.editors.gbase.R

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

class SettingsStyle(val styleText: String? = null, val image: Image? = null) : SettingsItem {
    override val viewType: Int
        get() = R.layout.setting_arrow_labeled_image_item
}

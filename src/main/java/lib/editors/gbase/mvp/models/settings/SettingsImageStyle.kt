/*
 * Describes a settings row for an image style choice. The image is optional and defaults to null.
 */
package lib.editors.gbase.mvp.models.settings

import lib.editors.base.data.Image
import lib.editors.gbase.R

import lib.toolkit.base.ui.adapters.holder.ViewType as SettingsItem

class SettingsImageStyle(val image: Image? = null) : SettingsItem {
    override val viewType: Int
        get() = R.layout.setting_arrow_image_item
}

/*
 * List item carrying an optional image, rendered through the setting_arrow_image_item layout.
 */
package lib.editors.gdocs.mvp.models.docs.paragraph

import lib.toolkit.base.ui.adapters.holder.ViewType
import lib.editors.base.data.Image
import lib.editors.gbase.R

class UiStyle(val image: Image? = null) : ViewType {
    override val viewType: Int
        get() = R.layout.setting_arrow_image_item
}

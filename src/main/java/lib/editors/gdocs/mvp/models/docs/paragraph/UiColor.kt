/*
 * List item with optional text and color, rendered through the settings_picker_item layout.
 */
package lib.editors.gdocs.mvp.models.docs.paragraph

import lib.toolkit.base.ui.adapters.holder.ViewType
import lib.editors.gbase.R

class UiColor(val text: String? = null, val color: Int? = null) : ViewType {
    override val viewType: Int
        get() = R.layout.settings_picker_item
}

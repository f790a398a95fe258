/*
 * A list item holding a line of text, shown with the setting arrow item layout.
 */
package lib.editors.gdocs.mvp.models.docs.paragraph

import lib.editors.gbase.R
import lib.toolkit.base.ui.adapters.holder.ViewType

data class UiArrow(var text: String): ViewType {
    override val viewType: Int
        get() = R.layout.setting_arrow_item
}

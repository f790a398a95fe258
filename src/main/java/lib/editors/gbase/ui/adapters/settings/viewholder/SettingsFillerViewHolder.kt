package lib.editors.gbase.ui.adapters.settings.viewholder

import android.view.View
import recycler.SettingsItem
import recycler.SettingsViewHolder

/**
 * Declares no body and takes no subject, so it emits no actions.
 */
class SettingsFillerViewHolder(
    view: View
) : SettingsViewHolder<SettingsItem>(view)

/*
 * Binds one tappable settings row that has a title, an optional leading icon and a trailing image.
 * A tap sends the item's action to the shared TextSettingsSubject.
 */
package lib.editors.gbase.ui.adapters.settings.viewholder

import android.view.View
import lib.editors.gbase.databinding.SettingArrowItemBinding
import lib.editors.gbase.mvp.models.settings.SettingsArrow
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

class SettingsArrowViewHolder(
    view: View,
    private val subject: TextSettingsSubject
) : SettingsViewHolder<SettingsArrow>(view) {

    override fun bind(item: SettingsArrow) {
        val binding = SettingArrowItemBinding.bind(view)
        val context = binding.root.context
        binding.root.isEnabled = item.isEnabled
        // The trailing image is hidden only for the ClearFormat action. Every other action shows
        // it.
        binding.image.visibility =
            if (item.action == TextSettingsAction.ClearFormat) View.GONE else View.VISIBLE
        binding.bottomItemText.text = context.getString(item.title)

        // A click listener is attached only for enabled items.
        if (item.isEnabled) {
            binding.root.setOnClickListener { subject.emit(item.action) }
        }

        item.icon?.let { binding.icon.setImageResource(it) }
        // The icon view collapses when the item has no icon, so the title shifts into its place.
        binding.icon.visibility =
            if (item.icon != null ) View.VISIBLE else View.GONE

        // Disabled rows stay visible but are dimmed to 40% opacity.
        binding.root.alpha = if (item.isEnabled) 1f else 0.4f
    }
}

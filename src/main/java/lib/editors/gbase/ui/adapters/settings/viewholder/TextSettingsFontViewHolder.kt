/*
 * Binds the font row, showing the font name and its size followed by a localized unit. A tap
 * anywhere on the row emits the Font action, which carries no item data.
 */
package lib.editors.gbase.ui.adapters.settings.viewholder

import android.annotation.SuppressLint
import android.view.View
import lib.editors.gbase.R
import lib.editors.gbase.databinding.SettingsFontItemBinding
import lib.editors.gbase.mvp.models.settings.SettingsFont
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

class TextSettingsFontViewHolder(
    view: View,
    private val subject: TextSettingsSubject
) : SettingsViewHolder<SettingsFont>(view) {

    /**
     * The listener is set once, in init, because the emitted action does not depend on the bound
     * item and so needs no rebinding.
     */
    init {
        view.setOnClickListener { subject.emit(TextSettingsAction.Font) }
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: SettingsFont) {
        val binding = SettingsFontItemBinding.bind(view)
        val context = binding.root.context
        val size = context.getString(R.string.settings_fonts_size_pt)
        binding.fontTitle.text = item.title
        // The size and unit are joined by one space. For example, a textSize of 12 gives "12 "
        // followed by the settings_fonts_size_pt string.
        binding.fontSize.text = "${item.textSize} $size"
    }

}

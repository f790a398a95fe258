/*
 * Binds a settings row that shows a colour swatch. The swatch background is tinted with the item's
 * colour, and a tap on an enabled row emits the item's action to the shared subject.
 */
package lib.editors.gbase.ui.adapters.settings.viewholder

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.databinding.SettingsPickerItemBinding
import lib.editors.gbase.mvp.models.settings.SettingsColor
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.views.common.colorItem.BorderColorImageView
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder as SettingsViewHolder

class SettingsColorViewHolder(view: View,
                              private val subject: TextSettingsSubject
)
    : SettingsViewHolder<SettingsColor>(view) {

    override fun bind(item: SettingsColor) {
        val binding = SettingsPickerItemBinding.bind(view)
        binding.root.isEnabled = item.isEnabled
        val context = binding.root.context
        binding.settingsBottomText.text = context.getString(item.title)
        val image: BorderColorImageView = binding.settingsColorImage
        val colorDrawable = ContextCompat.getDrawable(view.context, R.drawable.drawable_rectangle_border_round)

        // For the values -1 and 0x00FFFFFF, the rounded border drawable is drawn over the tint.
        // For any other colour the image drawable is cleared, so only the tinted background shows.
        image.setImageDrawable(if (item.color == -1 || item.color == 0x00FFFFFF) colorDrawable else null)
        // isNoneBorder is true only for 0x00FFFFFF, so -1 gets the border drawable without that
        // flag.
        image.isNoneBorder = item.color == 0x00FFFFFF
        // API 29 and later use BlendModeColorFilter, and older releases use the PorterDuff
        // overload. Both use SRC_IN, so the colour takes the shape of the background.
        if (Build.VERSION.SDK_INT>=29){
            binding.settingsColorImage.background.colorFilter = BlendModeColorFilter(item.color, BlendMode.SRC_IN)
        } else
            binding.settingsColorImage.background.setColorFilter(item.color, PorterDuff.Mode.SRC_IN)
        // Enabled rows are fully opaque and clickable. Disabled rows are dimmed to 0.4 and get no
        // new listener.
        if (item.isEnabled) {
            binding.root.alpha = 1f
            binding.root.setOnClickListener { subject.emit(item.action) }
        } else
            binding.root.alpha = 0.4f
    }
}

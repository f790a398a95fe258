/*
 * Renders a colour swatch row with a label, an optional border and a tinted background. A full
 * bind sets all three from a UiColor. The payload bind refreshes only the border and the tint from
 * an Int colour, which is what the adapter's colour update sends. Both paths call setBorderColor
 * and then setColor. Each of these falls back to a fixed look if drawing throws.
 */
package lib.editors.gdocs.ui.adapters.docs

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.view.View
import androidx.core.content.ContextCompat
import lib.editors.gbase.R
import lib.editors.gbase.databinding.SettingsPickerItemBinding
import lib.editors.gdocs.mvp.models.docs.paragraph.UiColor
import lib.toolkit.base.ui.adapters.ItemClickListener
import lib.toolkit.base.ui.adapters.holder.ViewType
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder

class ColorViewHolder(
    view: View,
    clickListener: ItemClickListener
) : BaseViewHolder<ViewType>(view) {
    private val viewBinding = SettingsPickerItemBinding.bind(view)

    init {
        clickListener.onItemClick(this)
    }

    // Белому и прозрачному белому цвету нужна рамка, иначе образец не виден
    private fun setBorderColor(color: Int?) {
        try {
            with(viewBinding.settingsColorImage) {
                setImageDrawable(
                    if ((color != null && color == Color.WHITE) || (color != null && color == 0xFFFFFF)) {
                        ContextCompat.getDrawable(
                            view.context,
                            R.drawable.drawable_rectangle_border_round
                        )
                    } else {
                        null
                    }
                )
                isNoneBorder = color != null && color == 0xFFFFFF
            }
        } catch (e: Exception) {
            // On failure the border is always shown, and isNoneBorder follows the same rule as
            // above.
            with(viewBinding.settingsColorImage) {
                setImageDrawable(
                    ContextCompat.getDrawable(
                        view.context,
                        R.drawable.drawable_rectangle_border_round
                    )
                )
                isNoneBorder = color != null && color == 0xFFFFFF
            }
        }
    }

    private fun setColor(intColor: Int) {
        try {
            // White and 0 are not tinted; any earlier background tint is cleared instead.
            if (intColor != Color.WHITE && intColor != 0) {
                // BlendModeColorFilter needs API 29; older versions use the PorterDuff overload.
                if (Build.VERSION.SDK_INT >= 29) {
                    viewBinding.settingsColorImage.background.colorFilter = BlendModeColorFilter(
                        intColor,
                        BlendMode.SRC_IN
                    )
                } else {
                    viewBinding.settingsColorImage.background.setColorFilter(
                        intColor,
                        PorterDuff.Mode.SRC_IN
                    )
                }
            } else {
                viewBinding.settingsColorImage.background.clearColorFilter()
            }
        } catch (e: Exception) {
            // If tinting throws, the swatch image is set to black.
            viewBinding.settingsColorImage.setImageResource(android.R.color.black)
        }
    }

    override fun bind(item: ViewType) {
        bind(item as UiColor)
    }

    fun bind(item: ViewType, payloads: List<Any>) {
        bind(item as UiColor, payloads)
    }

    fun bind(item: UiColor) {
        with(viewBinding) {
            settingsBottomText.setText(item.text)
            setBorderColor(item.color)
            // A null colour is treated as white, so any earlier tint is cleared.
            setColor(item.color ?: Color.WHITE)
        }
    }

    fun bind(item: UiColor, payloads: List<Any>) {
        // With no payload nothing is updated; payloads[0] must be an Int or the cast throws.
        if (payloads.isNotEmpty()) {
            setBorderColor(payloads[0] as Int)
            setColor(payloads[0] as Int)
        }
    }
}

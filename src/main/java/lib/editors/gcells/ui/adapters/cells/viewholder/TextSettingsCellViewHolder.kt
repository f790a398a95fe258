/*
 * Binds a cell-style settings row. The style's pixel array is turned into an ARGB_8888 bitmap, and
 * the image and label are then set. The row is made clickable or dimmed depending on
 * item.isEnabled.
 */
package lib.editors.gcells.ui.adapters.cells.viewholder

import android.graphics.Bitmap
import android.view.View
import lib.editors.gbase.databinding.SettingArrowLabeledImageItemBinding
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import app.util.BackgroundTask
import app.cells.models.CellStyleSettings
import zr.SettingsItem

class TextSettingsCellViewHolder(view: View, private val subject: TextSettingsSubject) : SettingsItem<CellStyleSettings>(view) {

    override fun bind(item: CellStyleSettings) {
        val binding = SettingArrowLabeledImageItemBinding.bind(view)
        // the bitmap is built off the main thread, the result is applied in the callback
        BackgroundTask().execute({
            // With no image the task yields null, which clears the image view.
            item.image?.let { image ->
                Bitmap.createBitmap(image.pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
            }
        }) {
            binding.optionImage.setImageBitmap(it)
            // The label is set in the same callback, so it appears only together with the image.
            binding.bottomItemText.text = binding.root.context.getString(item.styleText)
        }

        // Enabled rows are fully opaque and emit the CellStyle action on click. Disabled rows lose
        // their click listener and are drawn at 40% opacity.
        if (item.isEnabled) {
            binding.root.alpha = 1f
            binding.root.setOnClickListener { subject.emit(TextSettingsAction.CellStyle) }
        } else {
            binding.root.setOnClickListener(null)
            binding.root.alpha = 0.4f
        }
    }
}

package lib.editors.gcells.ui.adapters.cells.viewholder

import android.graphics.Bitmap
import android.view.View
import lib.editors.gbase.databinding.SettingArrowLabeledImageItemBinding
import lib.editors.gbase.rx.TextSettingsSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.text.TextSettingsAction
import app.cells.models.CellStyleSettings
import lib.toolkit.base.managers.utils.AsyncRoutines
import lib.toolkit.base.ui.adapters.holder.BaseViewHolder

class CellStyleViewHolder(
    view: View,
    private val subject: TextSettingsSubject
) : BaseViewHolder<CellStyleSettings>(view) {

    override fun bind(item: CellStyleSettings) {
        val viewBinding = SettingArrowLabeledImageItemBinding.bind(view)

        // Build the preview bitmap in the background, then show it with the style label
        AsyncRoutines().run(
            {
                // With no image the background step yields null, and setImageBitmap(null) leaves
                // the preview empty.
                item.image?.let {
                    // The pixel array must hold at least width*height ints, e.g. 800 for a 40x20
                    // preview, or createBitmap throws.
                    Bitmap.createBitmap(it.pixels, it.width, it.height, Bitmap.Config.ARGB_8888)
                }
            },
            {
                viewBinding.optionImage.setImageBitmap(it)
                viewBinding.bottomItemText.setText(viewBinding.root.context.getString(item.styleText))
            },
        )

        // Every enabled style emits the same CellStyle action. A disabled one gets no click
        // listener and is dimmed to 40% opacity.
        if (item.isEnabled) {
            viewBinding.root.alpha = 1f
            viewBinding.root.setOnClickListener { subject.emit(TextSettingsAction.CellStyle) }
        } else {
            viewBinding.root.setOnClickListener(null)
            viewBinding.root.alpha = 0.4f
        }
    }

}

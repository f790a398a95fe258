package app.slides.resources

import lib.toolkit.base.R

/**
 * Colour resource ids the presentation screens read; the brand colour is the presentation tint.
 */
object ColorResources {
    val PRIMARY: Int get() = R.color.colorPresentationTint
    val BASE_COLOR: Int get() = R.color.colorPresentationTint
    val EDIT_BAR_COLOR: Int get() = R.color.colorPresentationTint
    val PLAY_BAR_COLOR: Int get() = R.color.colorBlack
    val previewFrameSelected: Int get() = R.color.colorPresentationTint
    val previewFrameDefault: Int get() = android.R.color.transparent
    val previewNumberText: Int get() = R.color.colorBlack
    val hideLine: Int get() = R.color.colorBlack
}

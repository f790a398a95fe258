package lib.editors.gbase.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.R

/** A text rotation as the core gives it: [angle] in degrees (255 stacks the letters vertically); [icon] is an EditorResources icon name. */
class TextOrientation(val angle: Int, @StringRes val title: Int, val icon: String) {
    companion object {
        val cellItems: List<TextOrientation> = listOf(
            TextOrientation(0, R.string.settings_text_orientation_horizontal, "ic_text_orientation_horizontal"),
            TextOrientation(45, R.string.settings_text_orientation_counterclockwise, "ic_text_orientation_counterclockwise"),
            TextOrientation(-45, R.string.settings_text_orientation_clockwise, "ic_text_orientation_clockwise"),
            TextOrientation(255, R.string.settings_text_orientation_vertical, "ic_text_orientation_vertical"),
            TextOrientation(90, R.string.settings_text_orientation_rotate_up, "ic_text_orientation_rotate_up"),
            TextOrientation(-90, R.string.settings_text_orientation_rotate_down, "ic_text_orientation_rotate_down")
        )
    }
}

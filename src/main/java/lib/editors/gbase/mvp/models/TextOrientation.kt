package lib.editors.gbase.mvp.models

import androidx.annotation.StringRes
import lib.editors.gbase.R

/**
 * A text orientation: angle in degrees as the core stores it (255 is vertical, stacked text),
 * icon as a name for EditorResources.getIcon.
 */
class TextOrientation(@StringRes val title: Int, val angle: Int, val icon: String) {

    companion object {
        val cellItems = listOf(
            TextOrientation(R.string.settings_text_orientation_horizontal, 0, "ic_orientation_text_horizontal"),
            TextOrientation(R.string.settings_text_orientation_counterclockwise, 45, "ic_orientation_text_counterclockwise"),
            TextOrientation(R.string.settings_text_orientation_clockwise, -45, "ic_orientation_text_clockwise"),
            TextOrientation(R.string.settings_text_orientation_vertical, 255, "ic_orientation_text_vertical"),
            TextOrientation(R.string.settings_text_orientation_rotate_up, 90, "ic_orientation_text_rotate_up"),
            TextOrientation(R.string.settings_text_orientation_rotate_down, -90, "ic_orientation_text_rotate_down")
        )
    }
}

/*
 * Shared brush defaults; DrawUtils maps a scale onto the MIN_SIZE to MAX_SIZE range.
 */
package lib.editors.gbase.ui.views.common.draw

import android.graphics.Color

object DrawDefaults {
    const val MAX_SIZE: Int = 64
    const val MIN_SIZE: Int = 12
    const val DEFAULT_SCALE: Float = 0.5f
    const val DEFAULT_OPACITY: Float = 1f
    const val DEFAULT_COLOR: Int = Color.BLACK
}

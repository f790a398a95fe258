/*
 * Lists fixed border widths in points and converts them to and from slider positions and to
 * millimetres.
 */
package lib.editors.gbase.mvp.models

import app.util.UnitConverter
import kotlin.math.roundToInt

enum class BorderSize(
    val pt: Float
) {
    PT_0(0f),
    PT_0_5(0.5f),
    PT_1(1f),
    PT_1_5(1.5f),
    PT_2_25(2.25f),
    PT_3(3.0f),
    PT_4_5(4.5f),
    PT_6(6f);

    companion object {

        /**
         * Rounds to the nearest entry index, so 2.6 gives PT_1_5. Out-of-range values such as 8.0
         * fall back to PT_0.
         */
        fun fromSliderIndex(index: Float): BorderSize {
            return entries.getOrNull(index.roundToInt()) ?: PT_0
        }

        fun BorderSize.toMm(): Double = UnitConverter.ptToMm(pt.toDouble())

        fun BorderSize.toSliderIndex(): Float = entries.indexOf(this).toFloat()
    }
}

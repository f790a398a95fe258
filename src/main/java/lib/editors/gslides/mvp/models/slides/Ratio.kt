/*
 * Maps an integer aspect-ratio type to one of two singleton ratios that each carry a float value.
 */
package lib.editors.gslides.mvp.models.slides

sealed class Ratio(val value: Float) {

    companion object {
        private const val WIDE_ASPECT_RATIO_VALUE: Float = 1.7777778f
        private const val STANDARD_ASPECT_RATIO_VALUE: Float = 1.3333334f
        private const val WIDE_ASPECT_RATIO_TYPE: Int = 14
        private const val STANDARD_ASPECT_RATIO_TYPE: Int = 15

        /**
         * Only types 14 and 15 resolve; any other type, such as 0, throws RuntimeException.
         */
        fun getRatio(type: Int): Ratio = when (type) {
            WIDE_ASPECT_RATIO_TYPE -> Wide
            STANDARD_ASPECT_RATIO_TYPE -> Standard
            else -> throw RuntimeException("No such aspect ratio type: $type")
        }
    }

    object Wide : Ratio(WIDE_ASPECT_RATIO_VALUE)
    object Standard : Ratio(STANDARD_ASPECT_RATIO_VALUE)
}

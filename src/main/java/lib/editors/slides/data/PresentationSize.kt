/*
 * Slide size in fixed native units, plus helpers that classify a size by comparing it to the
 * standard and wide slide widths.
 */
package lib.editors.slides.data

data class PresentationSize(val width: Int, val height: Int) {
    companion object {
        const val SLIDE_HEIGHT = 6858000
        const val STANDARD_SLIDE_WIDTH = 9144000
        const val WIDE_SLIDE_WIDTH = 12192000

        const val STANDARD_ASPECT_RATIO_TYPE = 15
        const val WIDE_ASPECT_RATIO_TYPE = 14
    }
}

/**
 * Portrait means the height equals one of the two widths; for example, 6858000 by 9144000 gives
 * true.
 */
fun PresentationSize.isPortrait(): Boolean {
    return height == PresentationSize.WIDE_SLIDE_WIDTH
            || height == PresentationSize.STANDARD_SLIDE_WIDTH
}

fun PresentationSize.isWide(): Boolean {
    return width == PresentationSize.WIDE_SLIDE_WIDTH
}

/**
 * Any width other than the wide width, portrait sizes included, maps to the standard type.
 */
fun PresentationSize.ratio(): Int {
    return if (width == PresentationSize.WIDE_SLIDE_WIDTH)
        PresentationSize.WIDE_ASPECT_RATIO_TYPE else PresentationSize.STANDARD_ASPECT_RATIO_TYPE
}

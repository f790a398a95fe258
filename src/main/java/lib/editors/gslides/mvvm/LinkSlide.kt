/*
 * Models the slide targets an internal link can point to, each pairing a presentation action URL
 * with a string resource for its label. The four relative jumps use fixed URLs from the companion,
 * and the view model maps stored URLs back to these types.
 */
package lib.editors.gslides.mvvm

import lib.editors.gslides.R

sealed class LinkSlide {
    abstract val url: String
    abstract val text: Int

    companion object {

        const val FIRST_SLIDE = "ppaction://hlinkshowjump?jump=firstslide"
        const val LAST_SLIDE = "ppaction://hlinkshowjump?jump=lastslide"
        const val NEXT_SLIDE = "ppaction://hlinkshowjump?jump=nextslide"
        const val NUM_SLIDE = "ppaction://hlinksldjumpslide"
        const val PREVIOUS_SLIDE = "ppaction://hlinkshowjump?jump=previousslide"
        const val URL = "ppaction://hlink"
    }

    class First(override val url: String = FIRST_SLIDE, override val text: Int = R.string.slide_link_first) : LinkSlide()
    class Last(override val url: String = LAST_SLIDE, override val text: Int = R.string.slide_link_last) : LinkSlide()
    class Next(override val url: String = NEXT_SLIDE, override val text: Int = R.string.slide_link_next) : LinkSlide()
    class Previous(override val url: String = PREVIOUS_SLIDE, override val text: Int = R.string.slide_link_previous) : LinkSlide()
    class Number(val number: Int, override val text: Int = R.string.slides_settings_title) : LinkSlide() {
        /**
         * Stores the zero-based index, so Number(1) gets NUM_SLIDE followed by 0; getSlide adds
         * the one back.
         */
        override val url: String = "$NUM_SLIDE${number - 1}"
    }

}

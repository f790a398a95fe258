/*
 * Lists the targets a slide hyperlink can jump to. Each target pairs the action url stored in the
 * hyperlink with a string resource id for its label. HyperlinkViewModel offers these targets and
 * uses the constants to turn stored urls back into targets.
 */
package lib.editors.gslides.mvvm

import app.slides.resources.SlideString

sealed class SlideLink {

    companion object {
        /**
         * URL is the prefix shared by the other constants, and HyperlinkContextMenuComponent uses
         * it to detect internal links.
         */
        const val URL = "ppaction://hlink"
        const val NUM_SLIDE = "ppaction://hlinksldjumpslide"
        const val FIRST_SLIDE = "ppaction://hlinkshowjump?jump=firstslide"
        const val LAST_SLIDE = "ppaction://hlinkshowjump?jump=lastslide"
        const val PREVIOUS_SLIDE = "ppaction://hlinkshowjump?jump=previousslide"
        const val NEXT_SLIDE = "ppaction://hlinkshowjump?jump=nextslide"
    }

    abstract val url: String
    abstract val text: Int

    class FirstSlideLink(override val url: String = FIRST_SLIDE, override val text: Int = SlideString.slide_link_first) : SlideLink()

    class LastSlideLink(override val url: String = LAST_SLIDE, override val text: Int = SlideString.slide_link_last) : SlideLink()

    class PreviousSlideLink(override val url: String = PREVIOUS_SLIDE, override val text: Int = SlideString.slide_link_previous) : SlideLink()

    class NextSlideLink(override val url: String = NEXT_SLIDE, override val text: Int = SlideString.slide_link_next) : SlideLink()

    class NumberedSlideLink(val number: Int, override val text: Int = SlideString.slides_settings_title) : SlideLink() {
        override val url = "$NUM_SLIDE${number - 1}"
    }
}

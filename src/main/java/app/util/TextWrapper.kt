package app.util

import android.text.BidiFormatter

object TextWrapper {
    /** [text] wrapped in directional marks so it shows in its own direction inside text of the other. */
    @JvmStatic
    fun wrap(text: String): String = BidiFormatter.getInstance().unicodeWrap(text)
}

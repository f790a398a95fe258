/*
 * Keeps two fixed arrays of icon resource names, one for bullet styles and one for numbering
 * styles.
 */
package lib.editors.gbase.mvp.models

object ImageItems {
    val bullets = arrayOf(
        "ic_none",
        "ic_dot",
        "ic_circle",
        "ic_rect",
        "ic_pict",
        "ic_arrow",
        "ic_check",
        "ic_diamonds"
    )
    /**
     * Shares its first entry, "ic_none", with bullets.
     */
    val numbers = arrayOf(
        "ic_none",
        "ic_arabic_dot",
        "ic_arabic_bracket",
        "ic_roman_upper_dot",
        "ic_alpha_upper_dot",
        "ic_alpha_lower_bracket",
        "ic_alpha_lower_dot",
        "ic_roman_lower_dot"
    )
}

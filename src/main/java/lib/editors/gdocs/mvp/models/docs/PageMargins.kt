/*
 * Defines the preset page margin sets, each a titled copy of one shared section properties
 * template. A custom entry wraps whatever properties the document currently has.
 */
package lib.editors.gdocs.mvp.models.docs

import lib.editors.gbase.models.types.CDocumentSectionProps
import lib.editors.gdocs.R

sealed class PageMargins(
    val title: Int,
    val props: CDocumentSectionProps
) {
    data object Normal : PageMargins(
        R.string.docs_margins_normal,
        defaultProps.copy(null, null, null, 30.0, 20.0, 15.0, 20.0)
    )

    data object USNormal : PageMargins(
        R.string.docs_margins_us_normal,
        defaultProps.copy(null, null, null, 30.0, 25.4, 15.0, 25.4)
    )

    data object Moderate : PageMargins(
        R.string.docs_margins_moderate,
        defaultProps.copy(null, null, null, 19.1, 25.4, 19.1, 25.4)
    )

    data object Narrow : PageMargins(
        R.string.docs_margins_narrow,
        defaultProps.copy(null, null, null, 12.7, 12.7, 12.7, 12.7)
    )

    data object Wide : PageMargins(
        R.string.docs_margins_wide,
        defaultProps.copy(null, null, null, 50.8, 25.4, 50.8, 25.4)
    )

    /**
     * This is a plain class, not a data class, so each LastCustom is a new instance without value
     * equality.
     */
    class LastCustom(props: CDocumentSectionProps) : PageMargins(R.string.docs_margins_last_custom, props)

    companion object {

        /**
         * Shared base that each preset copies, changing only the four numeric arguments that
         * preset passes.
         */
        val defaultProps: CDocumentSectionProps = CDocumentSectionProps(
            null, null, null, null, null, null, null,
            0.0, 0.0, 0.0,
            false, false, false
        )

        /**
         * Search order for getByProps; the first preset whose rounded margins match wins.
         */
        val all: List<PageMargins> = listOf(
            Normal,
            USNormal,
            Narrow,
            Moderate,
            Wide
        )

        // Falls back to a custom entry when no preset has the same margins.
        fun getByProps(props: CDocumentSectionProps): PageMargins {
            // Compares roundedMargins rather than raw values, so a match depends on how that
            // property rounds. With no match, a new LastCustom holding the given props is
            // returned.
            return all.find { it.props.roundedMargins == props.roundedMargins }
                ?: LastCustom(props)
        }
    }
}

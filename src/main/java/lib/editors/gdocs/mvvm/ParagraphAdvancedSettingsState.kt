/*
 * Holds paragraph advanced settings as an immutable snapshot and builds one from a paragraph's
 * properties. `from` turns each nullable flag into false unless it is exactly true, keeps spacing
 * only when it is non-negative, and falls back to a default indent. The optional focused-paragraph
 * object alone decides `pageBreakBeforeEnabled` and `suppressLineNumbers`.
 */
package lib.editors.gdocs.mvvm

import lib.editors.base.data.ParagraphInd
import lib.editors.base.data.ParagraphPr
import lib.editors.gbase.models.types.asc_CParagraphProperty
import lib.editors.gbase.mvp.models.MeasureUnit

/**
 * With the defaults, every flag is false except `pageBreakBeforeEnabled`, and both distances are
 * null in centimetres.
 */
data class ParagraphAdvancedSettingsState(
    val distanceSettings: DistanceSettings = DistanceSettings(),
    val spaceBetweenParagraphs: Boolean = false,
    val pageBreakBeforeEnabled: Boolean = true,
    val pageBreakBefore: Boolean = false,
    val orphanControl: Boolean = false,
    val keepLinesBefore: Boolean = false,
    val keepWithText: Boolean = false,
    val suppressLineNumbers: Boolean = false
) {
    /**
     * A null `before` or `after` means no usable value. `from` stores spacing as given, with no
     * conversion to `measureUnit`.
     */
    data class DistanceSettings(
        val measureUnit: MeasureUnit = MeasureUnit.Cm(),
        val before: Double? = null,
        val after: Double? = null,
        val indent: ParagraphInd = ParagraphInd()
    )

    companion object {
        /**
         * For example, a before spacing of -1.0 becomes null, a null `contextualSpacing` becomes
         * false, and a null `onFocus` makes both `pageBreakBeforeEnabled` and
         * `suppressLineNumbers` false.
         */
        fun from(
            unit: MeasureUnit,
            onFocus: asc_CParagraphProperty?,
            props: ParagraphPr
        ): ParagraphAdvancedSettingsState =
            ParagraphAdvancedSettingsState(
                spaceBetweenParagraphs = props.contextualSpacing == true,
                pageBreakBeforeEnabled = onFocus != null,
                pageBreakBefore = props.pageBreakBefore == true,
                orphanControl = props.widowControl == true,
                keepLinesBefore = props.keepLines == true,
                keepWithText = props.keepNext == true,
                suppressLineNumbers = onFocus?.suppressLineNumbers == true,
                distanceSettings = DistanceSettings(
                    measureUnit = unit,
                    // negative spacing values are treated as unset
                    before = props.spacing?.before?.takeIf { it >= 0.0 },
                    after = props.spacing?.after?.takeIf { it >= 0.0 },
                    indent = props.ind ?: ParagraphInd()
                )
            )
    }
}

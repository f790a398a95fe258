/*
 * Defines the closed set of events that paragraph advanced settings can emit: on/off toggles, step
 * changes to spacing and first-line indent, and direct value entries for the same three distances.
 * Because every branch is sealed, a `when` over these events can be checked for exhaustiveness.
 */
package lib.editors.gdocs.mvvm

sealed class ParagraphAdvancedSettingsEvent {
    /**
     * The private constructor means only the nested toggle events can exist, each carrying its new
     * checked value.
     */
    sealed class Switch private constructor(val checked: Boolean) : ParagraphAdvancedSettingsEvent() {
        class SpaceBetweenParagraphs(checked: Boolean) : Switch(checked)
        class KeepLinesBefore(checked: Boolean) : Switch(checked)
        class KeepWithText(checked: Boolean) : Switch(checked)
        class SuppressLineNumbers(checked: Boolean) : Switch(checked)
        class PageBreakBefore(checked: Boolean) : Switch(checked)
        class OrphanControl(checked: Boolean) : Switch(checked)
    }
    /**
     * Carries only a direction flag for a step change, not an amount.
     */
    sealed class Distance private constructor(val increase: Boolean) : ParagraphAdvancedSettingsEvent() {
        class Before(increase: Boolean) : Distance(increase)
        class After(increase: Boolean) : Distance(increase)
        class FirstLine(increase: Boolean) : Distance(increase)
    }
    /**
     * The value is nullable, so an entry event may carry no number.
     */
    sealed class SetDistance private constructor(val valueMm: Double?) : ParagraphAdvancedSettingsEvent() {
        class Before(valueMm: Double?) : SetDistance(valueMm)
        class After(valueMm: Double?) : SetDistance(valueMm)
        class FirstLine(valueMm: Double?) : SetDistance(valueMm)
    }
}

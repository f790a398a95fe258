/*
 * Combines the paragraph and text property flows into one TextAdditionalState and sends user edits
 * back as internal events. Style flags come from the paragraph subject and spacing from the text
 * subject. Spacing steps and style toggles are computed from the current state value, so they act
 * on whatever was last combined. Spacing changes go out as TextPr events and style changes as
 * ParagraphPr events.
 */
package lib.editors.gbase.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.math.round
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.events.InternalEvent
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.TextPropertySubject
import app.util.Dp

class TextAdditionalViewModel(
    private val eventComponent: BaseEventComponent,
    paragraphPropertySubject: ParagraphPropertySubject,
    textPropertySubject: TextPropertySubject,
) : ViewModel() {

    companion object {
        /**
         * Used as the lower bound in onSpacingDown; onSpacingUp applies no bound.
         */
        private const val MAX_CHARACTER_SPACING = -100
    }

    /**
     * Started lazily, so state.value stays the default empty state until something collects state;
     * a null paragraph yields no styles and a null text yields spacing 0.
     */
    val state =
        combine(paragraphPropertySubject.subject, textPropertySubject.subject) { paragraph, text ->
            val styles = buildList {
                // Styles are added in enum order, and several may be present at once, such as
                // Strikethrough together with Superscript.
                if (paragraph?.strikeout == true) add(TextAdditionalStyle.Strikethrough)
                if (paragraph?.dstrikeout == true) add(TextAdditionalStyle.DoubleStrikethrough)
                if (paragraph?.superscript == true) add(TextAdditionalStyle.Superscript)
                if (paragraph?.subscript == true) add(TextAdditionalStyle.Subscript)
                if (paragraph?.smallCaps == true) add(TextAdditionalStyle.SmallCaps)
                if (paragraph?.allCaps == true) add(TextAdditionalStyle.AllCaps)
            }

            // The raw spacing is converted with Dp.toValue and rounded, so the one-step changes
            // below work in whole units.
            val characterSpacing = round(Dp.toValue(text?.spacing ?: 0.0))

            TextAdditionalState(
                styles = styles,
                spacing = characterSpacing
            )
        }.stateIn(viewModelScope, SharingStarted.Lazily, TextAdditionalState())

    fun onSpacingDown() {
        eventComponent.sendEvent(
            InternalEvent.ObjectEvent(Events.KTEventTypeText.value, TextPr().apply {
                // Spacing is not decreased below the limit
                val value = state.value.spacing - 1
                this.spacing =
                    if (value < MAX_CHARACTER_SPACING) Dp.fromValue(MAX_CHARACTER_SPACING.toDouble()) else Dp.fromValue(
                        value
                    )
            })
        )
    }

    /**
     * Adds one unit to the current rounded spacing and converts it back with Dp.fromValue; for
     * example, a spacing of 3 sends the converted value of 4.
     */
    fun onSpacingUp() {
        eventComponent.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeText.value,
                TextPr().apply { this.spacing = Dp.fromValue(state.value.spacing + 1) })
        )
    }

    fun selectStyle(style: TextAdditionalStyle) {
        // A style already in the state is switched off, and any other is switched on.
        val isSelected = state.value.styles.contains(style)

        eventComponent.sendEvent(
            InternalEvent.ObjectEvent(
                Events.KTEventTypeParagraph.value,
                ParagraphPr().apply {
                    // Only the property of the chosen style is assigned on the ParagraphPr, and
                    // the others are not assigned.
                    when (style) {
                        TextAdditionalStyle.Strikethrough -> strikeout = !isSelected
                        TextAdditionalStyle.DoubleStrikethrough -> dstrikeout = !isSelected
                        TextAdditionalStyle.Superscript -> superscript = !isSelected
                        TextAdditionalStyle.Subscript -> subscript = !isSelected
                        TextAdditionalStyle.SmallCaps -> smallCaps = !isSelected
                        TextAdditionalStyle.AllCaps -> allCaps = !isSelected
                    }
                })
        )
    }

}

/*
 * Holds the paragraph settings screen state and turns its UI events into paragraph property
 * changes. The state is rebuilt from the combined measure unit, focused-paragraph state and
 * paragraph properties. obtainEvent sends each event to a handler. The handlers work out new
 * spacing or indent values from the current measure step and apply them through
 * eventComponent.setParagraphProperty. Line-number suppression instead goes straight to a JS call.
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import lib.editors.gbase.mvp.models.MeasureUnit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import lib.editors.base.cvalue.callJsSync
import lib.editors.base.data.ParagraphInd
import lib.editors.base.data.ParagraphSpacing
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsEvent.Distance
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsEvent.SetDistance
import lib.editors.gdocs.mvvm.ParagraphAdvancedSettingsEvent.Switch

class ParagraphAdvancedSettingsViewModel(
    onFocusSubject: OnFocusSubject,
    private val paragraphPropertySubject: ParagraphPropertySubject,
    private val eventComponent: EventComponent,
    private val measureSubject: MeasureSubject
) : ViewModel() {

    /**
     * Only the combine collector in init writes this. Until all three sources have emitted, the UI
     * sees a default ParagraphAdvancedSettingsState.
     */
    private val _state = MutableStateFlow(ParagraphAdvancedSettingsState())
    val state: StateFlow<ParagraphAdvancedSettingsState> = _state.asStateFlow()

    // A null spacing means "auto": increasing it starts from zero, a negative result falls back to auto.
    private fun calcDistance(value: Double?, increase: Boolean): Double? {
        if (value == null) return if (increase) 0.0 else null
        // Example: a spacing of 0.2 with a step of 0.5 and increase false gives -0.3, so the
        // result is null (auto). Increasing from null gives 0.0, not one step.
        val newValue = value + (if (increase) measureStep else -measureStep)
        return if (newValue >= 0.0) newValue else null
    }

    /**
     * Read live from the subject rather than from state, so first-line steps start from the latest
     * paragraph properties.
     */
    private val currentIndent: ParagraphInd
        get() = paragraphPropertySubject.current?.ind ?: ParagraphInd()

    /**
     * Uses the step of the current measure unit, or the centimetre step when no unit has been set
     * yet.
     */
    private val measureStep: Double
        get() = (measureSubject.current ?: MeasureUnit.Cm()).step

    private fun handleDistance(event: Distance) {
        // Before and after spacing start from the last combined state, while first line starts
        // from the live indent. First line has no auto case and can go below zero.
        when (event) {
            is Distance.Before -> {
                setSpacingBefore(calcDistance(state.value.distanceSettings.before, event.increase))
            }

            is Distance.After -> {
                setSpacingAfter(calcDistance(state.value.distanceSettings.after, event.increase))
            }

            is Distance.FirstLine -> {
                setIndentFirstLine(
                    (currentIndent.firstLine ?: 0.0)
                        .plus(if (event.increase) measureStep else -measureStep)
                )
            }
        }
    }

    /**
     * Values are applied as given. A null first-line value is sent as zero, while null spacing
     * means auto.
     */
    private fun handleSetDistance(event: SetDistance) {
        when (event) {
            is SetDistance.Before -> setSpacingBefore(event.valueMm)
            is SetDistance.After -> setSpacingAfter(event.valueMm)
            is SetDistance.FirstLine -> setIndentFirstLine(event.valueMm ?: 0.0)
        }
    }

    private fun handleSwitch(event: Switch) {
        when (event) {
            is Switch.SuppressLineNumbers -> {
                // This switch skips setParagraphProperty and calls the JS API synchronously.
                callJsSync("asc_SetParagraphSuppressLineNumbers", event.checked)
            }

            else -> eventComponent.setParagraphProperty {
                // The inner else can only be SuppressLineNumbers, which is already handled above,
                // so it does nothing.
                when (event) {
                    is Switch.SpaceBetweenParagraphs -> contextualSpacing =
                        event.checked

                    is Switch.PageBreakBefore -> pageBreakBefore = event.checked
                    is Switch.OrphanControl -> widowControl = event.checked
                    is Switch.KeepLinesBefore -> keepLines = event.checked
                    is Switch.KeepWithText -> keepNext = event.checked
                    else -> Unit
                }
            }
        }
    }

    private fun setIndentFirstLine(value: Double) {
        eventComponent.setParagraphProperty {
            val indent = currentIndent
            // Left and right are copied from the current indent so that only the first line
            // changes.
            ind = ParagraphInd(indent.left, indent.right, value)
        }
    }

    private fun setSpacingAfter(value: Double?) {
        eventComponent.setParagraphProperty {
            // A fresh ParagraphSpacing carries only the after fields, and a null value marks after
            // spacing as auto.
            spacing = ParagraphSpacing().apply {
                afterAuto = value == null
                after = value
            }
        }
    }

    private fun setSpacingBefore(value: Double?) {
        eventComponent.setParagraphProperty {
            spacing = ParagraphSpacing().apply {
                beforeAuto = value == null
                before = value
            }
        }
    }

    fun obtainEvent(event: ParagraphAdvancedSettingsEvent) {
        when (event) {
            is Distance -> handleDistance(event)
            is SetDistance -> handleSetDistance(event)
            is Switch -> handleSwitch(event)
        }
    }

    init {
        // combine emits only after each of the three flows has produced a value. Nulls and
        // repeated measure units or paragraph properties are dropped, and collection stops when
        // viewModelScope is cancelled.
        combine(
            measureSubject.subject.filterNotNull().distinctUntilChanged(),
            onFocusSubject.paragraphState,
            paragraphPropertySubject.subject.filterNotNull().distinctUntilChanged(),
            ParagraphAdvancedSettingsState.Companion::from
        )
            .onEach { _state.value = it }
            .launchIn(viewModelScope)
    }
}

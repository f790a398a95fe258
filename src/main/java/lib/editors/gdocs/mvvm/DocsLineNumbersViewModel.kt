/*
 * Keeps the line-numbering settings of a document section in a state flow, seeded from the event
 * component and the current measure unit. The public methods change the state through atomic
 * updates with clamped values. A collector started in init writes every emitted state back to the
 * event component, so each edit reaches it without a separate save call.
 */
package lib.editors.gdocs.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import lib.editors.gbase.mvp.models.MeasureUnit

import lib.editors.gbase.models.types.SectionLnNumType
import lib.editors.gbase.rx.MeasureSubject
import lib.editors.gdocs.di.EventComponent
import kotlin.math.roundToInt

class DocsLineNumbersViewModel(eventComponent: EventComponent, measureSubject: MeasureSubject) : ViewModel() {

    private val _state = MutableStateFlow(
        LineNumbersState(
            props = eventComponent.getLineNumbersProps().toProps(),
            measureUnit = measureSubject.current ?: MeasureUnit.Cm()
        )
    )
    val state: StateFlow<LineNumbersState> = _state.asStateFlow()

    /**
     * Read on each call, so the step always follows the measure unit held in the current state.
     */
    private val fromTextStep get() = _state.value.measureUnit.step

    init {
        // StateFlow replays its current value, so the initial props are written back once at
        // startup, and an unchanged state is not emitted again.
        state
            .onEach { eventComponent.setLineNumbersProps(it.props.toSDKObj()) }
            .launchIn(viewModelScope)
    }

    fun decreaseFromText() {
        // Does nothing when no distance is set, and a result below MIN_FROM_TEXT_MM clears the
        // distance: 1.5 minus a step of 1.0 gives 0.5, which becomes null.
        _state.value.props.fromText?.let { value ->
            updateFromText((value - fromTextStep).takeIf { it >= MIN_FROM_TEXT_MM })
        }
    }

    fun increaseFromText() {
        // An unset distance counts from zero, so the first increase gives one step, which the
        // clamp raises to at least MIN_FROM_TEXT_MM.
        val value = _state.value.props.fromText ?: 0.0
        updateFromText(value + fromTextStep)
    }

    fun setRestartType(type: LineNumbersProps.RestartType) {
        _state.update { it.copy(props = it.props.copy(restartType = type)) }
    }

    fun updateCountBy(value: Int) {
        updateSettings { it.copy(countBy = value.coerceIn(MIN_COUNT_BY, MAX_COUNT_BY)) }
    }

    fun updateStartAt(value: Int) {
        updateSettings { it.copy(startAt = value.coerceIn(MIN_START_AT, MAX_START_AT)) }
    }

    private fun updateFromText(valueMm: Double?) {
        updateSettings { settings ->
            settings.copy(fromText = valueMm?.coerceIn(MIN_FROM_TEXT_MM, MAX_FROM_TEXT_MM))
        }
    }

    private fun updateSettings(block: (LineNumbersProps.Settings) -> LineNumbersProps.Settings) {
        _state.update {
            it.copy(props = it.props.copy(settings = block(it.props.settings)))
        }
    }


    private fun SectionLnNumType.toProps(): LineNumbersProps {
        val type = LineNumbersProps.RestartType.from(restart)
        // A zero distance is treated as unset, and any other value is divided by ten, so 25
        // becomes 2.5.
        val settings = LineNumbersProps.Settings.from(
            startAt = start,
            fromText = distance?.div(10.0)?.takeIf { it != 0.0 },
            countBy = countBy
        )
        return LineNumbersProps(restartType = type, settings = settings)
    }

    private fun LineNumbersProps.toSDKObj(): SectionLnNumType? {
        // Multiplies by ten and rounds, turning 2.5 back into 25.
        val sdk = SectionLnNumType(
            countBy = countBy,
            distance = fromText?.times(10)?.roundToInt(),
            start = startAt,
            restart = restartType.toSDKObj()
        )
        // When the restart type is None, null is sent instead of the built object.
        return sdk.takeUnless { restartType == LineNumbersProps.RestartType.None }
    }

    companion object {
        const val MIN_FROM_TEXT_MM = 1.0
        const val MAX_FROM_TEXT_MM = 558.7

        const val MIN_COUNT_BY = 1
        const val MAX_COUNT_BY = 100

        const val MIN_START_AT = 1
        const val MAX_START_AT = Short.MAX_VALUE.toInt()
    }
}

/*
 * Runs the AI onboarding walkthrough as a chain of tooltip steps. Each step publishes an
 * OnboardingTooltipPrepareEvent, and the collector calls it with the anchor bounds to show the
 * tooltip through aiOnboardingSubject. Clicking a tooltip starts the next step, so the order is
 * start, then input on phones only, then settings.
 */
package lib.editors.gbase.di

import androidx.compose.ui.unit.IntRect
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.rx.AiOnboardingEvent
import lib.editors.gbase.rx.AiOnboardingSubject
import lib.editors.gbase.rx.AiState
import lib.editors.gbase.rx.AiSubject
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class OnboardingTooltipEventComponent : KoinComponent {

    private val aiOnboardingSubject by inject<AiOnboardingSubject>()
    private val aiSubject by inject<AiSubject>()
    private val eventComponent by inject<BaseEventComponent>()
    private val preferenceTool by inject<EditorsPreferenceTool>()

    /**
     * replay = 1 lets a collector that subscribes late still get the latest step. The extra buffer
     * lets tryEmit queue events without suspending.
     */
    private val _event = MutableSharedFlow<OnboardingTooltipPrepareEvent>(
        replay = 1,
        extraBufferCapacity = 64
    )

    val event: SharedFlow<OnboardingTooltipPrepareEvent> = _event.asSharedFlow()

    private fun emitEvent(
        tooltipId: String,
        onTooltipPrepared: suspend IntRect.() -> Unit
    ) {
        // The lambda runs later, in the collector, with the anchor's IntRect as this.
        _event.tryEmit(OnboardingTooltipPrepareEvent(tooltipId, onTooltipPrepared))
    }

    fun showAiStartTooltip(isTablet: Boolean) {
        // The walkthrough starts only while this preference is set.
        if (preferenceTool.shouldShowAiOnboarding.not()) return
        emitEvent(TOOLTIP_ID_AI_START) {
            aiOnboardingSubject.show(AiOnboardingEvent.Start(this)) onClick@{
                // Phones go to the input step. Tablets skip it and switch to the AI ribbon tab
                // before the settings step.
                if (isTablet.not()) {
                    showAiInputTooltip()
                    return@onClick
                }
                aiOnboardingSubject.dismiss()
                eventComponent.setRibbonTab(RibbonTab.Key.AI)
                showAiSettingsTooltip(true)
            }
        }
    }

    private fun showAiInputTooltip() {
        // Emits AiState(true) before the event. The settings step later undoes this with
        // AiState(false).
        aiSubject.emit(AiState(true))
        emitEvent(TOOLTIP_ID_AI_INPUT) {
            aiOnboardingSubject.show(AiOnboardingEvent.Input(this)) {
                showAiSettingsTooltip(false)
            }
        }
    }

    private fun showAiSettingsTooltip(isTablet: Boolean) {
        emitEvent(TOOLTIP_ID_AI_SETTINGS) {
            aiOnboardingSubject.show(AiOnboardingEvent.Settings(this)) {
                aiOnboardingSubject.dismiss()
                // The flag decides the cleanup. True restores the Main ribbon tab, and false emits
                // AiState(false).
                if (isTablet) {
                    eventComponent.setRibbonTab(RibbonTab.Key.Main)
                } else {
                    aiSubject.emit(AiState(false))
                }
            }
        }
    }

    companion object {
        const val TOOLTIP_ID_AI_START = "ai-start"
        const val TOOLTIP_ID_AI_INPUT = "ai-input"
        const val TOOLTIP_ID_AI_SETTINGS = "ai-settings"
    }

}

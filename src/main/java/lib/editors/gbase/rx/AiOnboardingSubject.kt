/*
 * Publishes the AI onboarding tooltip through the shared flow of BaseFlowSubject. show clears the
 * current tooltip, waits 500 ms, and then emits tooltip info built from the event, but only if
 * onboarding is still enabled. The enabled flag is read from the injected preferences when the
 * instance is created, and showing the Settings tooltip switches it off.
 */
package lib.editors.gbase.rx

import kotlinx.coroutines.delay
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import lib.editors.gbase.managers.tools.EditorsPreferenceTool
import lib.editors.gbase.ui.views.OnboardingTooltipInfo

class AiOnboardingSubject : BaseFlowSubject<OnboardingTooltipInfo>(), KoinComponent {

  private val preferenceTool: EditorsPreferenceTool by inject()

  /**
   * Read once at construction, so later changes to the preference are not seen by this instance.
   */
  private var shouldShowAiOnboarding = preferenceTool.shouldShowAiOnboarding

  private fun getTooltipInfo(
    event: AiOnboardingEvent,
    onAction: () -> Unit
  ): OnboardingTooltipInfo {
    return OnboardingTooltipInfo(
      anchorBounds = event.anchorBounds,
      title = event.title,
      text = event.text,
      actionText = event.actionText,
      onAction = onAction,
    )
  }

  private fun setShouldShowAiOnboarding(value: Boolean) {
    shouldShowAiOnboarding = value
    preferenceTool.shouldShowAiOnboarding = false
  }

  suspend fun show(
    event: AiOnboardingEvent,
    onAction: () -> Unit
  ) {
    dismiss()
    // Небольшая задержка перед показом
    delay(500)
    if (shouldShowAiOnboarding) {
      // After a Settings event, later show calls emit nothing from this instance.
      if (event is AiOnboardingEvent.Settings) {
        setShouldShowAiOnboarding(value = false)
      }
      emit(value = getTooltipInfo(
        event = event,
        onAction = onAction,
      ))
    }
  }

  fun dismiss() {
    emit(value = null)
  }
}

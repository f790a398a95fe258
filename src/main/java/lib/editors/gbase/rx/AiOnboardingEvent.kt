/*
 * Describes the three AI onboarding tooltips as a sealed hierarchy. Each subclass takes only the
 * screen bounds of its anchor and fixes its own key and string resource ids for title, message and
 * action text. AiOnboardingSubject turns an instance into tooltip info by copying the bounds and
 * the three resource ids.
 */
package lib.editors.gbase.rx

import androidx.compose.ui.unit.IntRect
import lib.editors.gbase.R

sealed class AiOnboardingEvent private constructor(
  val anchorBounds: IntRect,
  val key: String,
  val title: Int,
  val text: Int,
  val actionText: Int
) {

  class Start(anchorBounds: IntRect) : AiOnboardingEvent(
    anchorBounds = anchorBounds,
    key = EVENT_KEY_START,
    title = R.string.ai_tooltip_title,
    text = R.string.ai_tooltip_start_message,
    actionText = R.string.ai_tooltip_action_text
  )

  class Input(anchorBounds: IntRect) : AiOnboardingEvent(
    anchorBounds = anchorBounds,
    key = EVENT_KEY_INPUT,
    title = R.string.ai_tooltip_title,
    text = R.string.ai_tooltip_input_message,
    actionText = R.string.ai_tooltip_action_text
  )

  /**
   * Settings has its own title, and AiOnboardingSubject turns onboarding off once this event has
   * been shown.
   */
  class Settings(anchorBounds: IntRect) : AiOnboardingEvent(
    anchorBounds = anchorBounds,
    key = EVENT_KEY_SETTINGS,
    title = R.string.ai_tooltip_settings_title,
    text = R.string.ai_tooltip_settings_message,
    actionText = R.string.ai_tooltip_action_text
  )

  companion object {
    private const val EVENT_KEY_START = "start"
    private const val EVENT_KEY_INPUT = "input"
    private const val EVENT_KEY_SETTINGS = "settings"
  }
}

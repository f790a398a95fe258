/*
 * Binds one profile to the set-default callback, so invoking it calls onSetDefault with that
 * profile's id.
 */
package lib.editors.gbase.ai.ui

import lib.editors.gbase.ai.model.AiSettingsProfile

internal class ProfileSetDefaultAction(
  private val onSetDefault: (String) -> Unit,
  private val profile: AiSettingsProfile
) : Function0<Unit> {
  override fun invoke() = onSetDefault(profile.id)
}

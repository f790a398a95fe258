/*
 * Binds one profile to the edit callback, so invoking it calls onEditProfile with that profile's
 * id.
 */
package lib.editors.gbase.ai.ui

import lib.editors.gbase.ai.model.AiSettingsProfile

internal class ProfileEditAction(
  private val onEditProfile: (String) -> Unit,
  private val profile: AiSettingsProfile
) : Function0<Unit> {
  override fun invoke() = onEditProfile(profile.id)
}

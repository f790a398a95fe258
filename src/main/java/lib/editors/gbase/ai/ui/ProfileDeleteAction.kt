/*
 * Wraps one profile as a no-argument callback that passes its id to onDelete.
 */
package lib.editors.gbase.ai.ui

import lib.editors.gbase.ai.model.AiSettingsProfile

internal class ProfileDeleteAction(
  private val onDelete: (String) -> Unit,
  private val profile: AiSettingsProfile
) : Function0<Unit> {
  override fun invoke() = onDelete(profile.id)
}

/*
 * Draws the provider picker's trailing icon from the shared expanded state, so the icon follows
 * whether the menu is open.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import w0.a5_2

// UI Components
internal class ProviderSelectionTrailingIcon(
  private val expanded: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (((changed and 11) == 2 && composer.skipping)) {
      composer.skipToGroupEnd()
    } else {
      a5_2.a.e(expanded.value, null, composer, a5_2.b shl 6, 2)
    }
  }
}

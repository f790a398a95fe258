/*
 * Renders the add-provider control, using onAddProvider directly as its click handler and taking
 * its content from a shared composable lambda. Unchanged inputs skip recomposition.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.runtime.Composer
import w0.c6_2

internal class ProvidersListAddButton(
  private val onAddProvider: () -> Unit
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (((changed and 11) == 2 && composer.skipping)) {
      composer.skipToGroupEnd()
    } else {
      c6_2.b(
        onAddProvider,
        null,
        false,
        null,
        `ComposableSingletons$AiProviderSelectionFragmentKt`.INSTANCE.`getLambda_1$libgeditors_release`(),
        composer,
        24576,
        14
      )
    }
  }
}

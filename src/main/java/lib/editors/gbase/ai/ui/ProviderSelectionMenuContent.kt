/*
 * Fills a selection menu with one clickable item per AiProvider constant, in declaration order,
 * each labelled with its displayName. Clicking an item reports that provider through the optional
 * onProviderSelected callback and then closes the menu by writing false to the shared expanded
 * state. If the callback is null, a click only closes the menu.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import i1.l_2
import lib.editors.gbase.ai.model.AiProvider
import w0.bg_2
import w0.g0_2
import w0.m6_2

// region Menu Content
internal class ProviderSelectionMenuContent(
  private val onProviderSelected: ((AiProvider) -> Unit)?,
  private val expanded: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
  override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
    // Unchanged inputs with a skipping composer keep the whole list as it was.
    if (((changed and 81) == 16 && composer.skipping)) {
      composer.skipToGroupEnd()
    } else {
      for (provider in AiProvider.values()) {
        composer.startReplaceGroup(-710259873)
        // The handler is rebuilt when either the callback or the provider differs from the last
        // composition. Using or rather than || runs both changed() calls every time, so each input
        // is always recorded.
        val inputsChanged = (composer.changed(onProviderSelected) or composer.changed(provider))
        var value = composer.rememberedValue()
        if (inputsChanged || value == Composer.Empty) {
          value = {
            onProviderSelected?.invoke(provider)
            expanded.value = false
          }
          composer.updateRememberedValue(value)
        }
        val onClick = value as () -> Unit
        composer.endReplaceGroup()
        g0_2.f(
          onClick, null, false, null, null,
          l_2.e(
            -1596470044, true,
            { rowScope: RowScope, itemComposer: Composer, itemChanged: Int ->
              if (((itemChanged and 81) == 16 && itemComposer.skipping)) {
                itemComposer.skipToGroupEnd()
              } else {
                // The item's label text is provider.displayName.
                bg_2.j(
                  provider.displayName, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                  m6_2.a.c(itemComposer, m6_2.b).c(),
                  itemComposer,
                  0,
                  0,
                  65534
                )
              }
            },
            composer,
            54
          ),
          composer,
          196608,
          30
        )
      }
    }
  }
}
// endregion

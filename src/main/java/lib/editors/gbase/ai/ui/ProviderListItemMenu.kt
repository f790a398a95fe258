/*
 * Shows a per-item menu whose visibility is held in the shared showMenu state. The state is read
 * as the expanded flag, and the dismiss, edit and delete handlers all write false back to it.
 * Callers open the menu by setting showMenu to true. The edit and delete handlers are cached per
 * callback, while the dismiss handler is cached only once.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import b0.g_2
import i1.l_2
import w0.g0_2
import w0.m6_2

// region Provider List Item Menu
internal class ProviderListItemMenu(
  private val showMenu: MutableState<Boolean>,
  private val onEditClick: () -> Unit,
  private val onDeleteClick: () -> Unit
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    // When the inputs are unchanged and the composer is skipping, the previous output is kept and
    // nothing below runs.
    if (((changed and 11) == 2 && composer.skipping)) {
      composer.skipToGroupEnd()
    } else {
      // Reading the state during composition means a later write to showMenu recomposes this
      // group.
      val expanded = showMenu.value
      composer.startReplaceGroup(-1972215890)
      // This handler is remembered without a key, so it is created only when the slot still holds
      // Composer.Empty on the first composition.
      var onDismiss = composer.rememberedValue()
      if (onDismiss == Composer.Empty) {
        onDismiss = { showMenu.value = false }
        composer.updateRememberedValue(onDismiss)
      }
      composer.endReplaceGroup()
      g0_2.e(
        expanded,
        onDismiss as () -> Unit,
        g_2.d(Modifier, m6_2.a.a(composer, m6_2.b).n(), null, 2, null),
        0L,
        null,
        null,
        l_2.e(-301076639, true, { columnScope: ColumnScope, itemComposer: Composer, itemChanged: Int ->
          if (((itemChanged and 81) == 16 && itemComposer.skipping)) {
            itemComposer.skipToGroupEnd()
          } else {
            // Edit and delete both close the menu after running their action
            itemComposer.startReplaceGroup(1492969215)
            // If onEditClick differs from the one seen last time, a new wrapper is built, so
            // clicks never reach an old callback.
            val editChanged = itemComposer.changed(onEditClick)
            var onEdit = itemComposer.rememberedValue()
            if (editChanged || onEdit == Composer.Empty) {
              onEdit = { onEditClick(); showMenu.value = false }
              itemComposer.updateRememberedValue(onEdit)
            }
            itemComposer.endReplaceGroup()
            g0_2.f(
              onEdit as () -> Unit,
              null,
              false,
              null,
              null,
              `ComposableSingletons$AiProviderSelectionFragmentKt`.INSTANCE.`getLambda_2$libgeditors_release`(),
              itemComposer,
              196608,
              30
            )
            // Delete has its own group and slot, so its wrapper is rebuilt only when onDeleteClick
            // changes.
            itemComposer.startReplaceGroup(1492977025)
            val deleteChanged = itemComposer.changed(onDeleteClick)
            var onDelete = itemComposer.rememberedValue()
            if (deleteChanged || onDelete == Composer.Empty) {
              onDelete = { onDeleteClick(); showMenu.value = false }
              itemComposer.updateRememberedValue(onDelete)
            }
            itemComposer.endReplaceGroup()
            g0_2.f(
              onDelete as () -> Unit,
              null,
              false,
              null,
              null,
              `ComposableSingletons$AiProviderSelectionFragmentKt`.INSTANCE.`getLambda_3$libgeditors_release`(),
              itemComposer,
              196608,
              30
            )
          }
        }, composer, 54),
        composer,
        1572912,
        56
      )
    }
  }
}
// endregion

/*
 * Builds the provider-setup save button; a click asks the view model to test and save the
 * provider, passing onSave along. The button is enabled only when nothing is loading, the API key
 * has non-whitespace text and a model is selected. Its content shows a progress indicator while
 * uiState.isLoading is true and a done icon otherwise.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import b2.d_2
import h0.y1_2
import i1.l_2
import lib.editors.gbase.ai.viewmodel.AiUiState
import lib.editors.gbase.ai.viewmodel.AiViewModel
import lib.editors.gbase.managers.tools.res
import t2.i_2
import w0.f6_2
import w0.j9_2
import w0.m6_2
import w0.z0_2

internal class ProviderSetupSaveButton(
  private val uiState: AiUiState,
  private val viewModel: AiViewModel,
  private val onSave: () -> Unit
) : Function2<Composer, Int, Unit> {
  override fun invoke(composer: Composer, changed: Int) {
    if (((changed and 11) == 2 && composer.skipping)) {
      composer.skipToGroupEnd()
    } else {
      // onSave is handed to testAndSaveProvider rather than called here, so the view model decides
      // whether and when it runs.
      z0_2.n(
        { viewModel.testAndSaveProvider(onSave) },
        null,
        (!uiState.isLoading && !uiState.apiKey.isBlank() && uiState.selectedModel != null),
        null,
        null,
        null,
        null,
        null,
        null,
        l_2.e(436364024, true, { rowScope: RowScope, contentComposer: Composer, contentChanged: Int ->
          if (((contentChanged and 81) == 16 && contentComposer.skipping)) {
            contentComposer.skipToGroupEnd()
          } else if (uiState.isLoading) {
            // Progress indicator while the provider is being tested
            contentComposer.startReplaceGroup(874109086)
            // Example: apiKey set to two spaces, with a model selected and isLoading false, still
            // disables the button, because isBlank treats whitespace as empty.
            j9_2.p(
              y1_2.q(Modifier, k3.i_2.x(16)),
              m6_2.a.a(contentComposer, m6_2.b).j(),
              k3.i_2.x(2),
              0L,
              0,
              contentComposer,
              390,
              24
            )
            contentComposer.endReplaceGroup()
          } else {
            contentComposer.startReplaceGroup(874411274)
            f6_2.d(
              i_2.b(d_2.k, res(contentComposer, 0).getIcon("ic_done"), contentComposer, 8),
              null,
              null,
              m6_2.a.a(contentComposer, m6_2.b).j(),
              contentComposer,
              48,
              4
            )
            contentComposer.endReplaceGroup()
          }
        }, composer, 54),
        composer,
        805306368,
        506
      )
    }
  }
}

package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import lib.editors.gdocs.R
import app.ui.AppScaffold

/**
 * The first lambda shows a ProgressDialog with the remove-background title, a 0.2 background
 * value, shimmering on and a no-op cancel. The second lambda wraps the first in AppScaffold, which
 * works because lambda_1 is initialised before lambda_2.
 */
public object `ComposableSingletons$ProgressDialogKt` {
  internal val lambda_1: @Composable ColumnScope.() -> Unit = {
    ProgressDialog(
      titleResId = R.string.forms_signature_remove_background,
      background = 0.2f,
      showShimmering = true,
      onCancel = { })
  }

  internal val lambda_2: @Composable () -> Unit = {
    AppScaffold(content = `ComposableSingletons$ProgressDialogKt`.lambda_1)
  }
}

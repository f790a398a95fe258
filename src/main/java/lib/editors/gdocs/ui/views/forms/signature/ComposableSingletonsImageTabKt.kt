package lib.editors.gdocs.ui.views.forms.signature

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import lib.editors.gbase.managers.tools.res
import lib.editors.gdocs.R

/**
 * Holds one composable lambda for a RowScope that draws a nested Row with an icon and underlined
 * placeholder text, spaced 8dp apart and centred vertically. The icon's resource id is looked up
 * by name through res().getIcon and then passed to painterResource. The icon has no content
 * description, so the text is what carries its meaning for accessibility. Keeping the lambda in an
 * object field lets every caller reuse the same instance.
 */
public object `ComposableSingletons$ImageTabKt` {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Row(
      horizontalArrangement = Arrangement.spacedBy(8.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Icon(
        painter = painterResource(res().getIcon("ic_edit_add")),
        contentDescription = null
      )
      Text(
        text = stringResource(R.string.forms_signature_image_placeholder),
        textDecoration = TextDecoration.Underline
      )
    }
  }
}

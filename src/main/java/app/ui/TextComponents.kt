/*
 * Draws body2-styled text stretched to full width with 16dp horizontal padding, colored by default
 * with the theme's dialog button color. FormattedText resolves a string resource with format
 * arguments and hands the result to Text.
 */
package app.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text as MaterialText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import theme.getDialogButtonColor

@Composable
fun Text(
  modifier: Modifier = Modifier,
  text: String,
  color: Color = MaterialTheme.colors.getDialogButtonColor(),
) {
  val style = MaterialTheme.typography.body2
  // The caller's modifier comes first, then fillMaxWidth, so the padding is applied inside the
  // full width.
  MaterialText(
    text = text,
    modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
    color = color,
    style = style,
  )
}

/**
 * Because formatArgs follows defaulted parameters, callers must name id and pass the arguments
 * with the spread operator, or supply modifier and color positionally.
 */
@Composable
fun FormattedText(modifier: Modifier = Modifier, @StringRes id: Int, color: Color = MaterialTheme.colors.getDialogButtonColor(), vararg formatArgs: Any) {
  Text(
    modifier = modifier,
    text = stringResource(id, *formatArgs),
    color = color,
  )
}

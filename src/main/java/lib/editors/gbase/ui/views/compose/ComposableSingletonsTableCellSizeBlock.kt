/*
 * Holds a decoration lambda for a text field. It places the field's own input, passed in as
 * innerTextField, in a vertically centred row. After it comes a unit label drawn in the theme's
 * dialog text colour.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import theme.getDialogTextColor

object `ComposableSingletons$TableCellSizeBlockKt` {
    // Text field decoration: the input followed by the centimetre unit label
    internal val `lambda-1`: @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Calling innerTextField draws the editable text; putting it first places the unit
            // label after the typed value.
            innerTextField()
            // The 8 dp start padding keeps the label from touching the input.
            Text(text = stringResource(R.string.paragraph_advanced_setting_cm),
                modifier = Modifier.padding(start = 8.dp),
                color = MaterialTheme.colors.getDialogTextColor())
        }
    }
}

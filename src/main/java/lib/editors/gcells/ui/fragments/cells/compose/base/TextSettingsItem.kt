/*
 * Draws one full-width settings row at the one-line item height, with the text inset from the
 * start, followed by a divider. When the row is disabled, clicks are switched off and the text is
 * dimmed to the disabled content alpha. A preview function shows the row with sample text and a
 * click handler that does nothing.
 */
package lib.editors.gcells.ui.fragments.cells.compose.base

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.ContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import lib.toolkit.base.R

@Composable
fun TextSettingItem(text: String, isEnabled: Boolean = true, onClick: () -> Unit) {
    Row(modifier = Modifier
        .height(dimensionResource(R.dimen.item_one_line_height))
        .fillMaxWidth()
        .clickable(enabled = isEnabled, onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Text(text = text,
            modifier = Modifier.padding(start = dimensionResource(R.dimen.default_margin_large)),
            color = MaterialTheme.colors.onSurface.copy(alpha = if (isEnabled) 1f else ContentAlpha.disabled), fontSize = 16.sp)
    }
    // The divider uses the same start margin as the text, so its line begins under the text rather
    // than at the screen edge.
    Divider(color = colorResource(id = R.color.colorOutline),
        modifier = Modifier.padding(start = dimensionResource(R.dimen.default_margin_large)))
}

@Composable
@Preview
fun TextSettingsItem() {
    // Leaves isEnabled at its default of true, so the preview shows only the enabled look.
    TextSettingItem(text = "Test", onClick = {})
}

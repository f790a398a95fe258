/*
 * Draws a one-dp vertical line that fills the available height, in the divider color from
 * resources.
 */
package lib.editors.gbase.ui.views.compose.quickpanel.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R

@Composable
fun QuickPanelDivider(
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .width(1.dp)
            .fillMaxHeight()
            .padding(vertical = 12.dp)
            .background(colorResource(R.color.divider))
    )
}

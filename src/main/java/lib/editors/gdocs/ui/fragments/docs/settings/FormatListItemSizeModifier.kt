/*
 * Composable modifier extension that sets a fixed 56 dp height and leaves the width to other
 * modifiers.
 */
package lib.editors.gdocs.ui.fragments.docs.settings

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

private val FormatListItemSizeModifier: @Composable Modifier.() -> Modifier = {
    height(56.dp)
}

/*
 * Shows its fixed label as plain Text each time it is invoked.
 */
package app.debug2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

internal class TabLabelContent(
    private val label: String
) {

    @Composable
    private fun renderLabel() {
        Text(label)
    }

    @Composable
    operator fun invoke() = renderLabel()
}

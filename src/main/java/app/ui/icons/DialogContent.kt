/*
 * Draws the top of a dialog: a header bar with a confirm button, and a full-width linear progress
 * bar below it while showProgress is true. The header title and the button label both switch on
 * isNew. The confirm button clears focus before calling onConfirm. Every flag comes from a
 * constructor value, so showing a changed flag means building a new instance.
 */
package app.ui.icons

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import app.resources.CommonResourceIds
import app.ui.HeaderBar
import app.resources.ResourceIds
import app.util.TextWrapper

class DialogContent(
    private val isNew: Boolean,
    private val isVisible: Boolean,
    private val onDismiss: () -> Unit,
    private val showProgress: Boolean,
    private val enableConfirm: Boolean,
    private val focusManager: FocusManager,
    private val onConfirm: () -> Unit,
) {
    @Composable
    fun drawDialog() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val headerText: String = if (isNew) stringResource(ResourceIds.newHeaderTitle)
            else stringResource(ResourceIds.existingHeaderTitle)
            HeaderBar(
                headerText = headerText,
                isVisible = isVisible,
                button = { drawConfirmButton() },
                onDismiss = onDismiss,
            )

            // Show progress indicator
            if (showProgress) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }

    @Composable
    private fun drawConfirmButton() {
        // Confirmation button
        TextButton(
            onClick = { clearFocusAndApply(focusManager, onConfirm) },
            enabled = enableConfirm,
            content = { drawLabel(isNew) },
        )
    }

    /**
     * Focus is cleared before onApply, so the confirm action runs with no element focused.
     */
    private fun clearFocusAndApply(focusManager: FocusManager, onApply: () -> Unit) {
        focusManager.clearFocus()
        onApply()
    }

    @Composable
    private fun RowScope.drawLabel(isNew: Boolean) {
        Text(
            text = if (isNew) stringResource(CommonResourceIds.newConfirmLabel)
            else TextWrapper.wrap(stringResource(ResourceIds.existingConfirmLabel)),
        )
    }
}

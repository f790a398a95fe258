/*
 * Draws a full-width surface with a horizontally centered column: ShowTimedIndicator at the top,
 * then an optional message, then fixed bottom spacing. The column is wrapped in AnimatedVisibility
 * with a fade-in enter spec. The message text is added only when it is non-null, so a call with no
 * message shows only the indicator and the spacers.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import theme.getDialogContentColor

object MessageBanner {
    @Composable
    fun showMessage(
        message: String? = null
    ) {
        Surface(
            color = MaterialTheme.colors.surface,
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // Main view content
                AnimatedVisibility(
                    visible = true,
                    enter = fadeIn(animationSpec = tween(300, 500))
                ) {
                    // The column takes the preferred width of its widest child, capped by the
                    // available width, and the Box centers it.
                    Column(
                        modifier = Modifier.width(IntrinsicSize.Max),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        ShowTimedIndicator()
                        Spacer(
                            modifier = Modifier.height(16.dp),
                        )
                        // apply runs only for a non-null message, with this bound to the string; a
                        // null message leaves the 16 dp spacer followed directly by the 64 dp one.
                        message?.apply {
                            Text(
                                text = this,
                                modifier = Modifier.padding(bottom = 16.dp),
                                color = MaterialTheme.colors.getDialogContentColor(),
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.body2
                            )
                        }
                        Spacer(
                            modifier = Modifier.height(64.dp),
                        )
                    }
                }
            }
        }
    }
}

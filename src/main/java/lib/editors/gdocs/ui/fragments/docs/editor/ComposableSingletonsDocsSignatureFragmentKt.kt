/*
 * Holds one composable lambda for the signature fragment, which shows a timed indicator centred
 * across the full width of a box.
 */
package lib.editors.gdocs.ui.fragments.docs.editor

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.ShowTimedIndicator
import androidx.compose.foundation.layout.BoxScope

internal object ComposableSingletonsDocsSignatureFragmentKt {
    internal var lambda1: @Composable BoxScope.() -> Unit = {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            // The indicator is tinted with the theme's onSurface colour, so it follows the active
            // colour scheme.
            ShowTimedIndicator(MaterialTheme.colorScheme.onSurface)
        }
    }
}

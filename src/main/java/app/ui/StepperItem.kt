/*
 * Builds a full-size, centred section that shows an optional vector image, a centred title and
 * subtitle, and then caller-supplied content. Everything comes straight from the parameters on
 * each composition. The only outside input is the tablet check, and it affects only the subtitle
 * width.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.orientation.addIf
import app.util.DeviceUtils
import theme.getDialogButtonColor

@Composable
fun stepperItem(icon: Int?, title: String, subtitle: String, content: @Composable () -> Unit = {}) {
    // Read through LocalContext during composition, so the value follows whichever context is
    // current. When true, it narrows the subtitle below.
    val dimmed = DeviceUtils.isTablet(LocalContext.current)

    Surface(
        color = MaterialTheme.colors.surface,
    ) {
        // The modifier fills the Surface and keeps 40dp of padding on each horizontal side, so
        // nothing inside reaches the screen edges.
        NestedColumn(
            Modifier
                .fillMaxSize()
                .padding(horizontal = 40.dp),
            Arrangement.Center,
            Alignment.CenterHorizontally
        ) {
            // A null icon skips both the image and its 32dp top padding, so the title block moves
            // up by that amount.
            if(icon != null) {
                Image(
                    ImageVector.vectorResource(icon),
                    null,
                    Modifier.padding(top = 32.dp),
                    Alignment.Center,
                    ContentScale.Fit
                )
            }

            // The 40dp vertical padding sits above the title and below content(), so caller
            // content stays inside the padded block.
            Column(
                modifier = Modifier
                    .padding(vertical = 40.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    title,
                    Modifier.padding(bottom = 16.dp),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.h6
                )

                // On tablets the subtitle is narrowed to keep lines readable
                Text(
                    subtitle,
                    Modifier.addIf(dimmed) { fillMaxWidth(0.6f) },
                    MaterialTheme.colors.getDialogButtonColor(),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body2
                )


                // Caller content is drawn last, under the subtitle. The default empty lambda
                // leaves only the title and subtitle.
                content()
            }
        }
    }
}

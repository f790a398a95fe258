/*
 * Lets the user enter an image address and hand it to onLoadingClick, either through the text
 * field's done action or through the button below it. One remembered text state is shared by the
 * field, which edits it, and by both submit paths, which read its current value when triggered.
 * The form sits under the supplied top bar.
 */
package lib.editors.gbase.ui.views.compose.image

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.AppScaffold
import app.ui.AppTextField
import app.ui.NestedColumn
import app.ui.VerticalSpacer
import lib.editors.gbase.R
import lib.editors.gbase.ui.views.compose.EditorsButton

@Composable
internal fun AddImageFromLinkScreen(
    topBar: @Composable () -> Unit = {},
    onLoadingClick: (urlString: String) -> Unit) {
    // Remembered so typed text survives recomposition; it starts empty, so the button starts
    // disabled.
    val urlState = remember { mutableStateOf("") }
    AppScaffold(
        topBar = topBar
    ) {

        // Fills the width, then centres a fixed 312 dp content block within it.
        NestedColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.CenterHorizontally)
                .width(312.dp)
        ) {

            VerticalSpacer(height = 8.dp)
            AppTextField(
                state = urlState,
                hint = stringResource(R.string.settings_add_image_link_hint),
                label = R.string.settings_add_image_link_address,
                onDone = { onLoadingClick(urlState.value) }
            )
            // Enabled only for non-empty text: "" disables it, and any single character enables
            // it, with no check of the address format.
            EditorsButton(
                title = stringResource(R.string.settings_add_image_link_button_title),
                enabled = urlState.value.isNotEmpty()
            ) { onLoadingClick(urlState.value) }
        }
    }
}

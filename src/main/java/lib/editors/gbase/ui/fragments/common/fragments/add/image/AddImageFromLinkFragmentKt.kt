/*
 * Builds the link-entry form: a URL text field and a button, both of which pass the typed text to
 * the caller's onClick. MainPreview renders the form with the default no-op callback.
 */
package lib.editors.gbase.ui.fragments.common.fragments.add.image

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppTextField
import app.ui.NestedColumn
import app.ui.ShowSizedSample
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.ui.views.compose.EditorsButton

@Composable
fun MainScreen(onClick: (String) -> Unit = {}) {
    // The text is kept with remember only, so it lasts across recompositions but is reset if the
    // composable leaves the composition.
    val urlState = remember { mutableStateOf("") }

    NestedColumn(
        modifier = Modifier.padding(vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppTextField(
            modifier = Modifier.width(312.dp),
            state = urlState,
            hint = stringResource(R.string.settings_add_image_link_hint),
            label = R.string.settings_add_image_link_address,
            onDone = {
                onClick(urlState.value)
            }
        )

        ShowSizedSample(8.dp)

        EditorsButton(
            title = R.string.settings_add_image_link_button_title,
            enabled = urlState.value.isNotEmpty(),
            onClick = {
                onClick(urlState.value)
            }
        )
    }
}

@Composable
@Preview(showBackground = true)
private fun MainPreview() {
    PreviewScope {
        MainScreen()
    }
}

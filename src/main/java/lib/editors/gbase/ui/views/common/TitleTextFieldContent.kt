/*
 * Renders a 56 dp tall, start-padded toolbar text field that uses the search-and-replace dialog
 * string as its placeholder. The field's text is bound both ways to a MutableState that the caller
 * owns.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R

class TitleTextFieldContent(
    private val replaceState: MutableState<String>
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .height(56.dp)
                .padding(start = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            val hint = stringResource(R.string.dialog_search_replace)
            // Reading value here makes this block recompose when the state changes. Each edit
            // writes back into the same state, so the caller holding it sees the new replacement
            // text and the field redraws with it.
            val text = replaceState.value
            ToolbarTextField(value = text, placeholder = hint) {
                replaceState.value = it
            }
        }
    }
}

/*
 * Builds the toolbar title area as a column: a 56 dp row on top, then a replace field that slides
 * in below it. When the state is a search, the top row is an editable find field with a match
 * counter; otherwise it shows the document name, on phones only. Text changes go into the caller's
 * MutableState holders, so the caller reads them directly. The instance itself is the composable
 * function, so callers run it by invoking it with a Composer.
 */
package lib.editors.gbase.ui.views.common

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.ToolbarState
import theme.getDialogTextColor
import app.util.DeviceUtils

/**
 * Every constructor value is read again on each composition, so new values need a new instance or
 * new values in the MutableStates.
 */
internal class ComposeToolbarTitlePlaceable1(private val toolbarState: ToolbarState,  private val searchState: MutableState<String>,
                              private val documentName: String, private val replaceState: MutableState<String>) :
    Function2<Composer, Int, Unit> {

    // Composable body; invoke() runs it through its compiled (Composer, Int) form
    private val content: @Composable () -> Unit = {
        Column {
            Box(
                modifier = Modifier
                    .height(56.dp)
                    .padding(start = 16.dp),
                contentAlignment = Alignment.Center
            ) {
                // The smart cast works because toolbarState is a private val, so it cannot change
                // between this check and its use.
                if (toolbarState is ToolbarState.Search) {
                    // remember keeps one FocusRequester across recompositions while the search
                    // branch stays shown; leaving the branch drops it.
                    val focusRequester = remember {
                        FocusRequester()
                    }
                    val searchEntries = toolbarState.searchEntries
                    // For example, if searchEntries has first 3 and second 12, the trailing text
                    // is "3 of 12".
                    val counter = "${searchEntries.first} of ${searchEntries.second}"

                    ToolbarTextField(
                        value = searchState.value,
                        placeholder = stringResource(R.string.dialog_search_find),
                        trailingText = counter,
                        focusRequester = focusRequester,
                        onChangeValue = {
                            searchState.value = it
                        }
                    )

                } else {
                    val cc: Context = LocalContext.current
                    // On devices that are not phones, the box stays empty outside search.
                    if (DeviceUtils.isPhone(cc)) {
                        Text(
                            text = documentName,
                            color = MaterialTheme.colors.getDialogTextColor(),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.button
                        )
                    }
                }
            }

            // edit is null for any non-search state, so visible falls back to false and the
            // replace field stays hidden.
            val edit = (toolbarState as? ToolbarState.Search)?.searchState
            AnimatedVisibility(
                visible = edit?.isReplace ?: false,
                enter = fadeIn(animationSpec = tween(delayMillis = 500)) +
                            expandVertically(animationSpec = tween(delayMillis = 500))
            ) {
                // The object built from replaceState is invoked at once to emit the replace field.
                TitleTextFieldContent(replaceState)()
            }
        }
    }

    /**
     * Passes composer and changed through unchanged to content.
     */
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

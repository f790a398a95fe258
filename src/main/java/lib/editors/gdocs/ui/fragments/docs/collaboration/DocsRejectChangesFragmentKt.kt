/*
 * JvmName fixes the JVM facade class for this file's top-level functions at
 * DocsRejectChangesFragmentKt. Without it, the file name would give DocsRejectChangesFragmentKtKt.
 * MainScreen is stateless. It draws a 48 dp header row titled with the reject string and wired to
 * the back callback. Below that, a nested list of two items forwards each click straight to the
 * caller's lambda, so what a click does depends entirely on the caller.
 */
@file:JvmName("DocsRejectChangesFragmentKt")

package lib.editors.gdocs.ui.fragments.docs.collaboration

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import lib.editors.gbase.compose.DocsTheme
import lib.editors.gdocs.R

import app.ui.ListItemCheckbox
import app.ui.NestedColumn
import app.ui.ResourceCheckbox

@Composable
fun MainScreen(
    isSingle: Boolean,
    onBack: () -> Unit,
    onRejectChange: () -> Unit,
    onRejectAll: () -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ResourceCheckbox(
            modifier = Modifier.height(48.dp),
            resource = R.string.review_reject,
            isSingle = isSingle,
            onClickBack = onBack,
        )
        // The items appear in call order: the single-change entry first, then the reject-all
        // entry.
        NestedColumn(
            content = {
                ListItemCheckbox(
                    title = stringResource(R.string.review_reject_change),
                    onClick = onRejectChange
                )
                ListItemCheckbox(
                    title = stringResource(R.string.review_reject_all),
                    onClick = onRejectAll
                )
            }
        )
    }
}

/**
 * This renders MainScreen inside DocsTheme with isSingle true and no-op callbacks, so clicks in it
 * do nothing.
 */
@Composable
private fun MainScreenPreview() {
    DocsTheme {
        MainScreen(true, {}, {}, {})
    }
}

/*
 * Wraps screen content in a Material Scaffold whose top bar, floating action button and snackbar
 * host share one ScaffoldState. The content sits in a full-size Surface painted with the theme
 * background and inset by the scaffold's inner padding so it clears the bars. An extra horizontal
 * inset is added only when both the caller's addPadding and LocalContentPaddingEnabled allow it,
 * so an enclosing screen can switch it off for everything beneath it.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import app.orientation.addIf
import resources.R
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.semantics.testTagsAsResourceId
import app.orientation.addIf

/** False where an enclosing screen already pads its content horizontally. */
val LocalContentPaddingEnabled = compositionLocalOf { true }

/**
 * The snackbar host reads whichever scaffoldState is passed, so callers that show snackbars must
 * pass the state they post to.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ScaffoldWithContent(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    addPadding: Boolean = true,
    topBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    // With testTagsAsResourceId set here, test tags anywhere in the scaffold tree are exposed as
    // resource ids to UI automation.
    Scaffold(
        // Boolean semantics flag applied to the whole scaffold tree
        modifier = modifier.semantics { testTagsAsResourceId = true },
        scaffoldState = scaffoldState,
        topBar = topBar,
        snackbarHost = { SnackbarHost(scaffoldState.snackbarHostState) },
        floatingActionButton = floatingActionButton,
        content = { padding ->
            Surface(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    // Extra horizontal padding only when enabled both locally and by the caller
                    .addIf(LocalContentPaddingEnabled.current && addPadding) {
                        // This inset adds to the scaffold padding applied just before it rather
                        // than replacing it.
                        this.padding(horizontal = dimensionResource(R.dimen.content_horizontal_padding))
                    },
                color = MaterialTheme.colors.background,
                content = {
                    Box(contentAlignment = Alignment.TopStart) {
                        // Content runs with a BoxScope receiver, so children can override the
                        // top-start default with Modifier.align.
                        content()
                    }
                }
            )
        }
    )
}

/*
 * Builds a demo screen from composable lambdas held as fields of one object. lambda_4 wraps a Box
 * in AppScaffold and passes it lambda_3 as content, and lambda_3 passes lambda_2 as its button
 * label. Inside lambda_3, remembered state holds the toolbar's visibility and its ToolbarState, so
 * both survive recomposition. The centred button flips the visibility flag to show or hide the
 * animated toolbar. lambda_1 shows the form_send string resource as a row's text.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import lib.editors.gbase.R
import lib.editors.gbase.mvp.models.ToolbarState
import app.util.DeviceUtils

object `ComposableSingletons$ComposeToolbarKt` {
    /**
     * Row-scoped label that reads the form_send string resource.
     */
    internal val lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.form_send))
    }

    /**
     * Fixed label for the toggle button that lambda_3 centres in the box.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(text = "Button")
    }

    /**
     * Entering slides in over 300 ms while fading in over 200 ms, and exiting mirrors this, so the
     * fade finishes 100 ms before the slide does.
     */
    internal val lambda_3: @Composable BoxScope.() -> Unit = {
        val context = LocalContext.current
        DeviceUtils.isTablet(context)
        val toolbarState = remember<MutableState<ToolbarState>> { mutableStateOf(ToolbarState.Search()) }
        val visible = remember { mutableStateOf(true) }
        AnimatedVisibility(
            visible = visible.value,
            enter = slideInVertically(tween(300)) + fadeIn(tween(200)),
            exit = slideOutVertically(tween(300)) + fadeOut(tween(200))
        ) {
            // The 4 dp elevation draws a shadow that sets the toolbar apart from the box content
            // beneath it.
            Surface(elevation = 4.dp) {
                // Declared inside the AnimatedVisibility content, which leaves composition once
                // hidden, so this flag starts again as true each time the toolbar reappears.
                val expanded = remember { mutableStateOf(true) }
                // All callbacks are no-ops, so nothing here
                // changes the toolbar state. It stays at its initial Search value.
                ComposeToolbarContent(
                    ribbonTabs = tabs,
                    ribbonMenuVisible = expanded,
                    state = toolbarState.value,
                    documentName = "New document.docx",
                    onSearch = { },
                    onReplace = { },
                    onRibbonClick = { _, _ -> },
                    onActionClick = { _, _ -> },
                    onRibbonTabChange = { },
                    onRibbonMenuToggle = { }
                )
            }
        }
        Button(
            onClick = { visible.value = !visible.value },
            modifier = Modifier.align(Alignment.Center),
            content = lambda_2
        )
    }

    /**
     * Passing lambda_3 as the Box content gives it a BoxScope receiver, which lets its button use
     * Modifier.align.
     */
    internal val lambda_4: @Composable () -> Unit = {
        AppScaffold { Box(content = lambda_3) }
    }
}

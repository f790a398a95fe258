/*
 * Shared Compose layout wrappers: scroll containers that pass scroll through to a hosting view, a
 * scaffold that frames a screen, fixed gaps, an expand-and-fade visibility wrapper and a titled
 * section. AppScaffold fills its top slot from appBar first, then toolbar, then topBar. It applies
 * the scaffold's inner padding to a full-size column so content clears the top bar.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Scrolling column that hands unconsumed scroll to an enclosing view (bottom sheets).
 */
@Composable
fun NestedColumn(
    modifier: Modifier = Modifier,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    // The interop connection is chained before verticalScroll, so it sits outside the scrollable
    // and receives the scroll the column leaves unconsumed. The scroll state is remembered here,
    // so callers cannot read or drive the position.
    Column(
        modifier = modifier
            .nestedScroll(rememberNestedScrollInteropConnection())
            .verticalScroll(rememberScrollState()),
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        content = content
    )
}

/**
 * Lazy variant of [NestedColumn].
 */
@Composable
fun NestedLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    content: LazyListScope.() -> Unit
) {
    // LazyColumn scrolls by itself, so only the interop connection is added. Callers may pass a
    // state to observe or control the position.
    LazyColumn(
        modifier = modifier.nestedScroll(rememberNestedScrollInteropConnection()),
        state = state,
        content = content
    )
}

/**
 * Screen frame: a top bar over content on the theme background, with a snackbar host.
 */
@Composable
fun AppScaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    appBar: (@Composable () -> Unit)? = null,
    toolbar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // appBar and toolbar are the callers' other names for the top bar slot.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = appBar ?: toolbar ?: topBar,
        snackbarHost = { SnackbarHost(it) },
        backgroundColor = MaterialTheme.colors.background
    ) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) { content() }
    }
}

@Composable
fun VerticalSpacer(height: Dp = 16.dp) {
    // Sets height only, so inside a Column it spaces the children vertically, by 16dp unless
    // another height is given.
    Spacer(modifier = Modifier.height(height))
}

/**
 * Shows content with a vertical expand and fade while visible.
 */
@Composable
fun AnimatedVisibilityVerticalFade(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Enter and exit each join two transitions with +, so the content grows while fading in and
    // shrinks while fading out.
    AnimatedVisibility(
        visible = visible,
        enter = fadeIn() + expandVertically(),
        exit = fadeOut() + shrinkVertically(),
        content = content
    )
}

/**
 * Section title over the caller's content.
 */
@Composable
fun TitledContainer(title: String, content: @Composable ColumnScope.() -> Unit) {
    // stepperTitle is called before content, so the title sits above the caller's rows in one
    // full-width column.
    Column(modifier = Modifier.fillMaxWidth()) {
        stepperTitle(title)
        content()
    }
}

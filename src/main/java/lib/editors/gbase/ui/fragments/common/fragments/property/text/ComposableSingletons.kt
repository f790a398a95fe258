/*
 * Holds ready-made composable lambdas used by the font settings and additional text screens. These
 * include a row that adds a "pt" label after any content, a divider and a header for lazy lists,
 * and an arrow icon for animated visibility content. Two lambdas build FontSettingsScreen and
 * FontSizeScreen with fixed sample data and a local size state that their callbacks update.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.text

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.AppHeaderItem as ListHeader
import lib.editors.gbase.R
import lib.editors.gbase.mvvm.FontListState
import lib.editors.gbase.mvp.models.Font
import lib.editors.gbase.mvvm.TextAdditionalState
import theme.getDialogTextColor
import lib.editors.gbase.R as ToolkitR

object `ComposableSingletons$FontSettingsFragmentKt` {
    // Places the given content in a row followed by the "pt" label
    internal val lambda_1: @Composable (content: @Composable () -> Unit) -> Unit = { content ->
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The content is emitted first, so with start arrangement the label sits right after
            // it, 8 dp away.
            content()
            Text(
                text = stringResource(id = R.string.settings_fonts_size_pt),
                color = MaterialTheme.colors.getDialogTextColor(),
                modifier = Modifier.padding(start = 8.dp)
            )
        }
    }
    /**
     * Used as a lazy list item, so it can be placed between entries through item { } blocks.
     */
    internal val lambda_2: @Composable LazyItemScope.() -> Unit = {
        Divider(modifier = Modifier.fillMaxWidth())
    }
    internal val lambda_3: @Composable LazyItemScope.() -> Unit = {
        ListHeader(ToolkitR.string.list_header_title)
    }
    /**
     * The null content description marks the arrow as decorative, so accessibility services skip
     * it.
     */
    internal val lambda_4: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(id = ToolkitR.drawable.ic_side_panel_arrow),
            contentDescription = null,
            tint = MaterialTheme.colors.onSurface
        )
    }
    /**
     * The size lives in remembered state, so each callback that writes it recomposes the screen,
     * e.g. onSizeUp turns 10.0 into 11.0 and onSizeDown back to 10.0.
     */
    internal val lambda_5: @Composable () -> Unit = {
        val fontSize = remember { mutableStateOf(10.0) }
        FontSettingsScreen(
            modifier = Modifier.height(dimensionResource(id = R.dimen.dialogs_context_height)),
            fontSize = fontSize.value,
            fontName = "3",
            fontListState = FontListState(
                fonts = List(10) { Font(
                    id = it,
                    name = it.toString(),
                    isSystem = true
                ) },
                isLoading = false
            ),
            fontSettingsMode = FontSettingsMode.None,
            isClose = false,
            onAddFont = {},
            onSetFont = {},
            onSizeUp = { fontSize.value += 1f },
            onSizeDown = { fontSize.value -= 1f },
            onSetFontSize = { fontSize.value = it },
            onFontSizeClick = {}
        ) {}
    }
    /**
     * The trailing lambda stores the size the screen reports, so the shown value follows each
     * change.
     */
    internal val lambda_6: @Composable () -> Unit = {
        val fontSize = remember { mutableStateOf(10.0) }
        FontSizeScreen(
            modifier = Modifier.height(dimensionResource(id = R.dimen.dialogs_context_height)),
            fontSize = fontSize.value,
            onBack = {},
        ) { e -> fontSize.value = e }
    }
}

object `ComposableSingletons$TextAdditionalFragmentKt` {
    /**
     * Default state with three callbacks that do nothing.
     */
    internal val lambda_1: @Composable () -> Unit = {
        TextAdditionalScreen(TextAdditionalState(), {}, {}, {})
    }
}

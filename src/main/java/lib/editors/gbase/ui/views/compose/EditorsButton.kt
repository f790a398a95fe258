/*
 * Builds the toolkit's fixed-size, flat Material buttons in two kinds: a normal one and an error
 * one. Each kind takes its label either as a plain string or as a string resource. The resource
 * overloads resolve the text with stringResource and pass it to the string overloads. Both string
 * overloads go through one private base that sets size, shape, colors and elevation, so a change
 * there restyles every button.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.annotation.StringRes
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.compose.colorCTAText
import theme.buttonBackground
import lib.editors.gbase.R as ToolkitR

@Composable
private fun EditorsBaseButton(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
    backgroundColor: Color = MaterialTheme.colors.colorCTAText,
    enabled: Boolean,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first, and the width and height from dimension resources are
    // chained after it. The fill is buttonBackground whether the button is enabled or disabled.
    // The backgroundColor argument sets only the content color, and elevation = null removes the
    // shadow.
    Button(
        onClick = onClick,
        modifier = modifier
            .width(dimensionResource(ToolkitR.dimen.button_width))
            .height(dimensionResource(ToolkitR.dimen.button_height)),
        enabled = enabled,
        elevation = null,
        shape = MaterialTheme.shapes.small,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.buttonBackground,
            contentColor = backgroundColor,
            disabledBackgroundColor = MaterialTheme.colors.buttonBackground
        ),
        content = { content() }
    )
}

@Composable
fun EditorsButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = EditorsBaseButton(
    modifier = modifier,
    content = { Text(text = title) },
    enabled = enabled,
    onClick = onClick,
)

/**
 * Resolves the resource id to text during composition, then passes it to the String overload.
 */
@Composable
fun EditorsButton(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = EditorsButton(
    modifier = modifier,
    enabled = enabled,
    title = stringResource(id = title),
    onClick = onClick
)

/**
 * Works like EditorsButton, but passes the theme's error color, so the label is drawn in that
 * color over the usual fill.
 */
@Composable
fun EditorsErrorButton(
    modifier: Modifier = Modifier,
    title: String,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = EditorsBaseButton(
    modifier = modifier,
    content = { Text(text = title) },
    backgroundColor = MaterialTheme.colors.error,
    enabled = enabled,
    onClick = onClick,
)

@Composable
fun EditorsErrorButton(
    modifier: Modifier = Modifier,
    @StringRes title: Int,
    enabled: Boolean = true,
    onClick: () -> Unit,
) = EditorsErrorButton(
    modifier = modifier,
    enabled = enabled,
    title = stringResource(id = title),
    onClick = onClick
)

@Composable
private fun EditorsButtonPreview() = DocsTheme {
    // Stacks one button of each kind with an 8 dp gap between them, inside DocsTheme so the theme
    // colors the buttons read are provided.
    Column {
        EditorsButton(title = "Green", onClick = {})
        Spacer(modifier = Modifier.height(8.dp))
        EditorsErrorButton(title = R.string.editor, onClick = {})
    }
}

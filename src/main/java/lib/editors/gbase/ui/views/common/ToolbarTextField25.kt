/*
 * Draws the trailing part of a toolbar text field: one line of suffix text beside a small clear
 * button that hands an empty string to the supplied callback. The AnimatedVisibilityScope receiver
 * means it can only be called inside AnimatedVisibility content.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import lib.editors.gbase.managers.tools.EditorResources
import org.koin.compose.getKoin
import theme.dialogContentColor

/**
 * Текст в конце поля и кнопка очистки значения.
 */
@Composable
private fun AnimatedVisibilityScope.TrailingIcon(
    trailingText: String,
    onChangeValue: (String) -> Unit
) {
    // The text and the button sit 4 dp apart and are centered vertically, so the 16 dp icon lines
    // up with the text.
    Row(
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With maxLines = 1, a long suffix cannot wrap onto more lines.
        Text(
            text = trailingText,
            color = MaterialTheme.colors.dialogContentColor,
            fontSize = 14.sp,
            maxLines = 1
        )
        // The icon is fetched from EditorResources through Koin on each composition.
        // Color.Unspecified keeps the drawable's own colors. The click passes an empty string to
        // the caller instead of clearing any state here.
        BaseToolbarIconButton(
            modifier = Modifier.testTag("topbar_search_clear"),
            icon = {
                val resources = getKoin().get<EditorResources>()
                Icon(
                    imageVector = ImageVector.vectorResource(resources.getIcon("ic_clear")),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp),
                    tint = Color.Unspecified
                )
            },
            size = 24.dp,
            onClick = { onChangeValue("") }
        )
    }
}

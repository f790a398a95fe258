package app.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Left edge and width in Dp, both defaulting to zero.
 */
internal data class TabOffset(
    val left: Dp = 0.dp,
    val width: Dp = 0.dp,
)

/** One tab of [TabRow]: its title string resource. */
data class TabItem(@androidx.annotation.StringRes val title: Int)

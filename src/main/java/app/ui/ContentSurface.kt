/*
 * Shows or hides caller content under one flag, animating it in with a spring fade and vertical
 * expand, and out with a spring fade and vertical shrink.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentSurface(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    // When enabled turns false, the content stays composed until the exit animation ends.
    AnimatedVisibility(
        visible = enabled,
        modifier = modifier,
        enter = fadeIn(animationSpec = spring()) + expandVertically(),
        exit = fadeOut(animationSpec = spring()) + shrinkVertically(),
        content = content
    )
}

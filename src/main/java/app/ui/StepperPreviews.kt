/*
 * Holds composable content lambdas for previews: an icon that must run inside an
 * AnimatedVisibilityScope, and a column of three resource-labelled buttons. Every button calls an
 * empty private handler, so tapping it has no effect.
 */
package app.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.R

object StepperPreviews {
    /**
     * These handlers have empty bodies; each one backs one button in buttonsContent.
     */
    private fun onFirstClick() {}
    private fun onSecondClick() {}
    private fun onThirdClick() {}

    /**
     * This is an extension lambda, so it can only be invoked inside an AnimatedVisibilityScope.
     * The icon has no content description and is tinted with the theme's primary color.
     */
    val visibilityContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.visibility_icon),
            contentDescription = null,
            tint = MaterialTheme.colors.primary
        )
    }

    val buttonsContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // All three buttons share the same title and subtitle strings. Only this first one
            // passes true as the third argument.
            ResourceLabeledButton(R.string.preview_title, R.string.preview_subtitle, true) { onFirstClick() }
            ResourceLabeledButton(R.string.preview_title, R.string.preview_subtitle, false) { onSecondClick() }
            ResourceLabeledButton(R.string.preview_title, R.string.preview_subtitle, false) { onThirdClick() }
        }
    }
}

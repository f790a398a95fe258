/*
 * Holds Compose helpers that set an Android activity's requested screen orientation while a
 * composable is on screen, and restore it afterwards. The orientation is changed only when
 * DeviceUtils.isTablet reports false. lockOrientation runs a disposable effect. That effect calls
 * applyOrientation, which walks context wrappers up to the Activity, saves its current requested
 * orientation and sets the new one. It then returns an OrientationRestorer that writes the saved
 * value back on dispose. The remaining helpers apply modifiers conditionally and dim or block
 * clicks on disabled content.
 */
package app.orientation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalContext
import app.util.DeviceUtils

@Composable
fun Int.lockOrientation() {
    val context = LocalContext.current
    if (!DeviceUtils.isTablet(context)) {
        // The effect is keyed on the orientation, so a new value first disposes the old effect,
        // which restores the saved orientation, and then saves and applies again.
        DisposableEffect(this) {
            applyOrientation(context = context, orientation = this@lockOrientation, scope = this)
        }
    }
}

private fun applyOrientation(
    context: Context,
    orientation: Int,
    scope: DisposableEffectScope
): DisposableEffectResult {
    // If no Activity is found in the wrapper chain, nothing is changed and the no-op result is
    // returned.
    val activity = findActivity(context) ?: return EmptyEffect()

    // Saved before the change so that dispose can put it back.
    val originalOrientation = activity.requestedOrientation

    activity.requestedOrientation = orientation

    return OrientationRestorer(activity, originalOrientation)
}


@Composable
fun contentBox(modifier: Modifier = Modifier, enabled: Boolean, content: @Composable () -> Unit) {
    // While disabled, dimIf drops the whole box, content included, to 0.4 alpha.
    Box(modifier = modifier.dimIf(enabled), contentAlignment = Alignment.Center) {
        content()

        // While disabled, an overlay covering the content swallows clicks
        val clickListener: Modifier = if (!enabled) {
            val interactionSource = remember { MutableInteractionSource() }

            Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { }
            )
        } else {
            Modifier
        }

        // Declared after content so it is drawn on top; matchParentSize makes it fill the box
        // without affecting the box's own measured size.
        Box(
            modifier = Modifier.matchParentSize().then(clickListener)
        )
    }
}

// Applies modifier only while enabled
@Composable
fun Modifier.addIf(enabled: Boolean, modifier: @Composable Modifier.() -> Modifier): Modifier {
    return if (enabled) modifier(this) else this
}

// Conditionally apply modifier with non-null value
@Composable
fun <T : Any> Modifier.modifierIfNotNull(value: T?, modifier: @Composable Modifier.(T) -> Modifier): Modifier {
    return if (value != null) modifier(this, value) else this
}

// Dims the modifier while enabled is false
@Composable
fun Modifier.dimIf(enabled: Boolean): Modifier = addIf(!enabled) { alpha(0.4f) }

// Makes the modifier fully transparent while enabled is false
@Composable
fun Modifier.hideIf(enabled: Boolean): Modifier = addIf(!enabled) { alpha(0.0f) }

// Helper function to find the nearest activity
private fun findActivity(context: Context): Activity? {
    // Recurses through baseContext: a wrapper around a wrapper around an Activity returns that
    // Activity after two steps, and a chain ending in a non-wrapper returns null.
    return when (context) {
        is Activity -> context
        is ContextWrapper -> findActivity(context.baseContext)
        else -> null
    }
}

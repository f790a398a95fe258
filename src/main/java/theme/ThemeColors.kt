package theme

import androidx.compose.material.Colors
import androidx.compose.material.ContentAlpha
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource


/**
 * ARGB literals; the 0xFF prefix means fully opaque.
 */
private val background = Color(0xFF3880BE)
private val primary = Color.White
private val onPrimary = Color(0xFFF77F00)
private val secondary = Color.White
private val onSecondary = Color.White
private val tertiary = Color.White
private val container = Color.White
/**
 * Alpha 0xDE is 222/255, about 0.87.
 */
private val scrim = Color(0xDEFFFFFF) // White 87% opacity
private val shadow = Color(0xFF333333)
private val highlight = Color(0xFFEA5353)
private val onSurface = Color.Black
private val outline = Color.Black
private val error = Color(0xFFED0A34)
private val onError = Color.White
private val border = Color(0xDEFFFFFF) // White 87% opacity
private val hint = Color(0xFFFFB05C)
private val disabled = Color(0xFF3E9CF0)
private val ripple = Color.Black
private val divider = Color(0xFF232323)
private val text = Color.White

/**
 * Getter names do not match the values they return: this one returns onSecondary (white), not
 * background.
 */
internal fun getBackground(): Color = onSecondary
internal fun getError(): Color = error
internal fun getOnSurface(): Color = onSurface
internal fun getOnError(): Color = onError
internal fun getPrimary(): Color = primary
internal fun getSecondary(): Color = secondary
internal fun getOutline(): Color = outline
/**
 * Returns the 0xFF3880BE background value, which the light scheme uses as primary.
 */
internal fun getSurfaceColor(): Color = background
internal fun getOnPrimary(): Color = onPrimary
internal fun getTertiary(): Color = tertiary
internal fun getDivider(): Color = divider
internal fun getHighlight(): Color = highlight
internal fun getBorder(): Color = border
internal fun getRipple(): Color = ripple
internal fun getContainer(): Color = container
internal fun getText(): Color = text
internal fun getScrim(): Color = scrim
internal fun getDisabled(): Color = disabled
internal fun getHint(): Color = hint
internal fun getShadow(): Color = shadow

@Composable
fun Colors.getDisabledContentColor(): Color {
    // These extensions ignore their Colors receiver and read color resources, so the values follow
    // the resource configuration, not the active theme.
    return colorResource(id = ColorResources.disabledContent)
}

@Composable
fun Colors.getDefaultTint(): Color {
    // Hard-coded, unlike the resource-backed colors around it, so it ignores both theme and
    // resources.
    return Color(0xFF15C95D)
}

@Composable
fun Colors.getDialogTextColor(): Color {
    return colorResource(id = ColorResources.dialogText)
}

@Composable
fun Colors.getDialogButtonColor(): Color {
    return colorResource(id = ColorResources.dialogButton)
}

@Composable
fun Colors.getDialogContentColor(): Color {
    return colorResource(id = ColorResources.dialogContent)
}

@Composable
fun Colors.getDialogTitleColor(): Color {
    return colorResource(id = ColorResources.dialogTitle)
}

@Composable
fun Colors.getContentColor(): Color = getDialogContentColor()

@Composable
fun Colors.textColor(): Color = onSurface

@Composable
fun Colors.toolbarTextColor(): Color = onSurface

@Composable
fun Colors.unselectedTabColor(): Color = onSurface.copy(alpha = ContentAlpha.medium)

@Composable
fun Colors.getColorTextSecondary(): Color = onSurface.copy(alpha = ContentAlpha.medium)

val Colors.colorTextPrimary: Color @Composable get() = onSurface
@get:JvmName("colorTextSecondaryOf")
val Colors.colorTextSecondary: Color @Composable get() = getColorTextSecondary()
val Colors.textSecondary: Color @Composable get() = getColorTextSecondary()
val Colors.secondaryContent: Color @Composable get() = getColorTextSecondary()
val Colors.labelTextColor: Color @Composable get() = getColorTextSecondary()
@get:JvmName("dialogContentColorOf")
val Colors.dialogContentColor: Color @Composable get() = getDialogContentColor()
@get:JvmName("dialogButtonColorOf")
val Colors.dialogButtonColor: Color @Composable get() = getDialogButtonColor()
@get:JvmName("defaultTintOf")
val Colors.defaultTint: Color @Composable get() = getDefaultTint()
val Colors.iconTint: Color @Composable get() = colorResource(id = ColorResources.iconTint)
val Colors.disabledColor: Color @Composable get() = getDisabledContentColor()
val Colors.disable: Color @Composable get() = getDisabledContentColor()
val Colors.borderColor: Color @Composable get() = onSurface.copy(alpha = 0.12f)
val Colors.buttonBackground: Color @Composable get() = primary

val ColorScheme.secondaryText: Color @Composable get() = onSurfaceVariant
val ColorScheme.secondaryTextColor: Color @Composable get() = onSurfaceVariant
val ColorScheme.iconSecondary: Color @Composable get() = onSurfaceVariant
val ColorScheme.iconTint: Color @Composable get() = colorResource(id = ColorResources.iconTint)

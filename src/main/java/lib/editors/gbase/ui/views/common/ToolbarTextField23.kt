/*
 * Supplies the Material styling for toolbar text fields: a color set with a transparent
 * background, and a single-line decoration box that draws a themed placeholder with no padding
 * around the inner field.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import theme.dialogContentColor

/**
 * Кастомизация цветов для текстового поля.
 * Фон поля прозрачный, остальные цвета берутся из темы.
 */
@Suppress("FunctionName")
@Composable
internal fun ToolbarTextFieldColors(): TextFieldColors {
    // Only the background is overridden; every other color keeps the Material default, so the
    // field shows the toolbar behind it.
    return TextFieldDefaults.textFieldColors(
        backgroundColor = Color.Transparent,        // Прозрачный фон
    )
}

/**
 * Оформление однострочного текстового поля тулбара с подсказкой и без отступов.
 */
@Suppress("FunctionName")
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ToolbarTextFieldDecorationBox(
    value: String,
    interactionSource: InteractionSource,
    placeholder: String,
    innerTextField: @Composable () -> Unit
) {
    // The box is fixed as enabled, single-line and untransformed; value decides when the
    // placeholder appears, interactionSource drives the focus-dependent colors, and zero content
    // padding puts the text flush with the box edges.
    TextFieldDefaults.TextFieldDecorationBox(
        value = value,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        placeholder = {
            Text(
                text = placeholder,
                color = MaterialTheme.colors.dialogContentColor
            )
        },
        colors = ToolbarTextFieldColors(),
        contentPadding = PaddingValues(0.dp)
    )
}

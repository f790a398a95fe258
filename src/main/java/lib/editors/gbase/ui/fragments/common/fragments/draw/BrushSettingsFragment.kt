/*
 * A settings screen for the drawing brush. The fragment reads DrawSubject's current state, passes
 * color, scale and opacity into BrushScreen, and routes its callbacks back to the subject.
 * BrushScreen keeps color and scale in local state so the UI reacts at once. It reports a color on
 * each tap, the scale only when a drag ends, and the opacity on every change. ColorsRow draws one
 * tile per DrawView palette color plus a color picker tile, and ColorTile draws their borders.
 * OpacitySlider lays a Slider with transparent tracks over a checkerboard and a gradient.
 */
package lib.editors.gbase.ui.fragments.common.fragments.draw

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Slider
import androidx.compose.material.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.AppScaffold
import app.ui.stepperTitle
import lib.editors.gbase.R
import lib.editors.gbase.compose.DocsTheme
import lib.editors.gbase.managers.utils.ColorPickerUtils
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.ui.fragments.common.fragments.property.base.BaseComposeSettingsFragment
import lib.editors.gbase.ui.views.common.draw.DrawView
import org.koin.android.ext.android.get
import theme.getDialogContentColor

class BrushSettingsFragment : BaseComposeSettingsFragment(fragmentTitle = R.string.settings_draw_brush) {

    companion object {
        fun newInstance(): BrushSettingsFragment = BrushSettingsFragment()
    }

    @Composable
    override fun ComposeContent() {

        // remember keeps one subject instance across recompositions instead of asking Koin again
        // each time.
        val subject = remember { get<DrawSubject>() }
        // current may be null; the defaults below then give a scale of 0.5 and an opacity of 1,
        // and a null color leaves every palette tile unselected.
        val current = subject.current

        BrushScreen(
            brushColor = current?.color,
            brushScale = current?.scale ?: 0.5f,
            brushOpacity = current?.opacity ?: 1f,
            onColorChange = subject::setColor,
            onScaleChange = subject::setScale,
            onOpacityChange = subject::setOpacity
        )
    }
}

@Composable
fun BrushScreen(
    brushColor: Int?,
    brushScale: Float,
    brushOpacity: Float,
    onColorChange: (Int) -> Unit,
    onScaleChange: (Float) -> Unit,
    onOpacityChange: (Float) -> Unit,
) {
    AppScaffold {
        // Both states are seeded once from the parameters. Later brushScale or brushColor
        // values do not reset them while this stays in composition.
        val scale = remember { mutableFloatStateOf(brushScale) }
        val colorState = remember { mutableStateOf<Int?>(brushColor) }

        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
        ) {
            // Local state is updated before the callback, so the selected tile and the opacity
            // gradient follow the tap right away.
            ColorsRow(colorState.value) {
                colorState.value = it
                onColorChange(it)
            }

            stepperTitle(R.string.settings_line_size_title)

            // Dragging only changes local state; onScaleChange runs once, when the drag ends, with
            // the final value in the Slider's default 0 to 1 range.
            Slider(
                value = scale.floatValue,
                onValueChange = { scale.floatValue = it },
                modifier = Modifier.padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 8.dp),
                onValueChangeFinished = {
                    onScaleChange.invoke(scale.floatValue)
                }
            )
            stepperTitle(R.string.settings_shape_opacity)

            // OpacitySlider seeds its own state from value only once, so a later brushOpacity does
            // not move its thumb while it stays in composition.
            OpacitySlider(
                color = Color(colorState.value ?: 0),
                background = MaterialTheme.colors.surface,
                value = brushOpacity,
                onValueChange = onOpacityChange
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }

}

/**
 * Draws the track as a checkerboard under a gradient from transparent to the given color. A Slider
 * with transparent tracks on top supplies the thumb and drag handling, and a tap on the track
 * jumps straight to that fraction.
 */
@Composable
private fun OpacitySlider(
    modifier: Modifier = Modifier,
    color: Color,
    background: Color,
    value: Float,
    onValueChange: (Float) -> Unit
) {

    val currentValue = remember { mutableFloatStateOf(value) }
    Box(
        modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 16.dp)
            .height(48.dp)
    ) {
        // The theme colors are read here in composable scope, because the drawWithCache block
        // below is not composable and cannot read MaterialTheme.
        val primaryContainer = MaterialTheme.colors.surface
        val secondaryContainer = MaterialTheme.colors.onSurface

        Box(
            modifier = Modifier
                .align(Alignment.Center)
                .clip(CircleShape)
                .fillMaxWidth()
                .height(16.dp)
                .border(1.dp, Color(0x0D000000), CircleShape)
                .drawWithCache {
                    // Checkerboard behind the gradient, at most 15 squares
                    val squareSize = Size(size.height / 2, size.height / 2)
                    // For example, a track 16 px high gives 8 px squares, and a 400 px width fits
                    // 50 of them, so the cap leaves 15 squares covering only the left 120 px.
                    val squareCount = (size.width / squareSize.width).toInt().coerceAtMost(15)
                    onDrawBehind {
                        drawRect(color = primaryContainer)
                        // y alternates between 0 and one square height, so the squares zigzag
                        // across two rows: the even columns sit on top and the odd ones below.
                        for (x in 0 until squareCount) {
                            drawRect(
                                color = secondaryContainer.copy(alpha = 0.1f),
                                topLeft = Offset(
                                    x = x * squareSize.width,
                                    y = (x % 2) * squareSize.width
                                ),
                                size = squareSize,
                            )
                        }
                    }
                }
                .background(Brush.linearGradient(0f to Color.Transparent, 0.8f to color))
                .pointerInput(Unit) {
                    detectTapGestures() {
                        // The tap x is divided by the width, so a tap at 300 px on a 400 px track
                        // gives 0.75; coerceIn keeps the result between 0 and 1.
                        val f = (it.x / size.width).coerceIn(0f, 1f)
                        currentValue.floatValue = f
                        onValueChange.invoke(f)
                    }

                }
        )
        // Unlike the size slider, this one reports every change to onValueChange as it happens,
        // not only when the drag ends.
        Slider(
            value = currentValue.floatValue,
            onValueChange = {
                currentValue.floatValue = it
                onValueChange.invoke(it)
            },
            modifier = Modifier.fillMaxWidth().height(48.dp),
            colors = SliderDefaults.colors(
                thumbColor = background,
                activeTrackColor = Color.Transparent,
                inactiveTrackColor = Color.Transparent
            )
        )
    }
}

/**
 * Lays out a palette tile for each DrawView color and then a picker tile. A palette tile is
 * selected only when its value equals color, and the picker tile opens ColorPickerUtils and passes
 * the chosen color to onColorClick.
 */
@Composable
fun ColorsRow(color: Int?, onColorClick: (Int) -> Unit) {
    val context = LocalContext.current
    Column {

        stepperTitle(R.string.settings_color)

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Row(
                modifier = Modifier.height(48.dp).padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawView.colors.forEach {
                    // Each palette entry is converted with toInt, giving the value that is
                    // compared with color and passed to the tile.
                    val ls = it.toInt()
                    val selected = color != null && color == ls
                    ColorTile(
                        color = ls,
                        selected = selected,
                        onClick = {
                            onColorClick.invoke(it.toInt())
                        })
                }

                // The picker tile is never marked selected, even when color matches no palette
                // entry.
                ColorTile(
                    color = null,
                    selected = false,
                    onClick = {
                        ColorPickerUtils.createColorPicker(context) { color ->
                            onColorClick.invoke(color)
                        }
                    })
            }
        }
    }
}

/**
 * weight(1f) gives each tile an equal share of the row width, and the aspect ratio keeps it square
 * and at most 48dp tall. A null color makes this the picker tile.
 */
@Composable
private fun RowScope.ColorTile(
    modifier: Modifier = Modifier,
    color: Int?,
    selected: Boolean,
    onClick: () -> Unit
) {
    val shape = RoundedCornerShape(4.dp)
    val isEmpty = color == null

    Box(
        modifier = modifier
            .heightIn(max = 48.dp)
            .aspectRatio(1f, matchHeightConstraintsFirst = true)
            .weight(1f)
            .clip(shape),
        contentAlignment = Alignment.Center
    ) {
        // Only the selected tile and the picker tile get the thick outer border: a rainbow
        // gradient for the picker and the primary color for the selection.
        if (selected || isEmpty) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(
                        if (isEmpty) {
                            Modifier.border(
                                width = 3.dp,
                                brush = Brush.horizontalGradient(
                                    listOf(
                                        Color.Red,
                                        Color.Yellow,
                                        Color.Green,
                                        Color.Cyan,
                                        Color.Blue,
                                        Color.Magenta
                                    )
                                ),
                                shape = shape
                            )
                        } else {
                            Modifier.border(3.dp, MaterialTheme.colors.primary, shape)
                        }
                    )
            )
        }
        // The inner box is 95% of the size and padded by 2dp, so the outer border stays visible
        // around it. Because clickable comes after the padding, only the padded inner area takes
        // taps.
        Box(
            modifier = Modifier
                .fillMaxSize(0.95f)
                .padding(2.dp)
                .then(
                    if (!isEmpty && color != null)
                        Modifier.background(Color(color)) else
                        Modifier
                )
                .then(
                    if (!selected && !isEmpty)
                        Modifier.border(1.dp, MaterialTheme.colors.getDialogContentColor()) else
                        Modifier
                )
                .clickable(onClick = onClick)
        ) {
            // The picker tile has no background fill, only this icon.
            if (isEmpty) {
                Icon(
                    imageVector = ImageVector.vectorResource(id = lib.editors.gbase.R.drawable.ic_color_picker),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}

/**
 * The preview shows only the DocsTheme wrapper, with no content inside.
 */
@Preview
@Composable
fun MainScreenPreview() = DocsTheme {
}

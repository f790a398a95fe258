/*
 * Renders horizontal rows of 40dp icon buttons for editor option toolbars, each row followed by a
 * divider indented 16dp. Each item's icon value is resolved to a drawable id through an
 * EditorResources instance fetched from Koin, and each button passes the tapped item back through
 * onClick. EditorsRowOptionsItem hands its list to the single-choice row with no active key. The
 * multiple-choice row instead reads active and enabled state from each item. A clickable overload
 * chooses between immediate clicks without ripple and ripple clicks whose callback runs 250 ms
 * later.
 */
package lib.editors.gbase.ui.views.compose.link

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.PreviewScope
import org.koin.compose.getKoin
import resources.R

/**
 * Multiple-choice row: each item's own isActive and isEnabled drive its highlight and enabled
 * state, so several buttons can be highlighted at once. Ripple is always off here, so taps reach
 * onClick immediately.
 */
@Composable
fun <T : RowMultipleOptionItem> EditorsRowMultipleOptionsItem(
    options: List<T>,
    onClick: (T) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.option_row_height)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            options.forEach {
                // The Koin lookup runs once per item on every recomposition. getIcon maps the
                // item's icon to the @DrawableRes id that RowOptionItemContent paints.
                val resources = getKoin().get<EditorResources>()
                RowOptionItemContent(
                    icon = resources.getIcon(it.icon),
                    isActive = it.isActive,
                    noRipple = true,
                    enabled = it.isEnabled,
                    onClick = {
                        onClick(it)
                    }
                )
            }
        }
        Divider(
            startIndent = 16.dp
        )
    }
}

/**
 * Passing active = null means no button is ever highlighted and noRipple is false. Taps therefore
 * show a ripple, and onClick fires only after the 250 ms delay in the clickable overload.
 */
@Composable
fun <T : RowOptionItem> EditorsRowOptionsItem(
    options: List<T>,
    onClick: (T) -> Unit
) {
    EditorsRowSingleOptionsItem(
        options = options,
        active = null,
        onClick = onClick
    )
}

@Preview(name = "Light Theme")
@Composable
private fun EditorsRowOptionsItemPrevLight() {
    PreviewScope {
        EditorsRowOptionsItemPrev()
    }
}

@Preview(name = "Dark Theme")
@Composable
private fun EditorsRowOptionsItemPrevDark() {
    PreviewScope {
        EditorsRowOptionsItemPrev()
    }
}

/**
 * Shows each entry point side by side: the horizontal-alignment row highlights key 0, the vertical
 * row highlights key 1, and the indent row has no selection.
 */
@Composable
internal fun EditorsRowOptionsItemPrev() {
    // Create a list of options
    val horizontalAlignment: List<RowOptionItem> = listOf(
        RowOptionItem.newInstance("ic_text_align_left", 0),
        RowOptionItem.newInstance("ic_text_align_center", 1),
        RowOptionItem.newInstance("ic_text_align_right", 2),
        RowOptionItem.newInstance("ic_text_align_justified", 3)
    )
    val verticalAlignment: List<RowOptionItem> = listOf(
        RowOptionItem.newInstance("ic_vertical_align_bottom", 0),
        RowOptionItem.newInstance("ic_vertical_align_middle", 1),
        RowOptionItem.newInstance("ic_vertical_align_top", 2)
    )
    val indent: List<RowOptionItem> = listOf(
        RowOptionItem.newInstance("ic_decrease_indent", 0),
        RowOptionItem.newInstance("ic_increase_indent", 1)
    )

    Surface(color = MaterialTheme.colors.background) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            EditorsRowSingleOptionsItem(
                options = horizontalAlignment,
                active = 0,
                onClick = {}
            )
            EditorsRowSingleOptionsItem(
                options = verticalAlignment,
                active = 1,
                onClick = {}
            )
            EditorsRowOptionsItem(
                options = indent,
                onClick = {
                }
            )
        }
    }
}

/**
 * Single-choice row: a button is highlighted only when active is non-null and equals the item's
 * key. For example, active = 1 highlights the ic_vertical_align_middle item in the preview. Any
 * non-null active also turns ripple off, so taps fire immediately. enabled stays at its default of
 * true for every button.
 */
@Composable
fun <T : RowOptionItem> EditorsRowSingleOptionsItem(
    options: List<T>,
    active: Int?,
    onClick: (T) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(dimensionResource(id = R.dimen.option_row_height)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            options.forEach {
                val resources = getKoin().get<EditorResources>()
                val isActive = active != null && active == it.key
                RowOptionItemContent(
                    icon = resources.getIcon(it.icon),
                    isActive = isActive,
                    noRipple = active != null,
                    onClick = {
                        onClick(it)
                    }
                )
            }
        }
        Divider(
            startIndent = 16.dp
        )
    }
}

/**
 * One 40dp square button. The clip comes before the background so the active color follows the 2dp
 * rounded corners, and the click handler is applied inside that clipped shape.
 */
@Composable
private fun RowOptionItemContent(
    @DrawableRes icon: Int,
    isActive: Boolean,
    noRipple: Boolean,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    val backgroundColor = if (isActive) {
        colorResource(id = R.color.active_option_background)
    } else {
        Color.Transparent
    }
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .background(backgroundColor)
            .clickable(
                noRipple = noRipple,
                enabled = enabled,
                onClick = onClick
            )
            .size(40.dp)
    ) {
        // A null content description and Color.Unspecified tint draw the drawable in its own
        // colors. Disabled buttons are faded to 40% opacity.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.alpha(if (enabled) 1f else 0.4f),
            tint = Color.Unspecified
        )
    }
}

/**
 * composed gives each call site its own remembered state for whichever branch runs. With noRipple,
 * a remembered interaction source and null indication produce a click with no visual feedback that
 * still honors enabled. Otherwise the default ripple clickable is used, and onClick is launched in
 * a remembered coroutine scope.
 */
fun Modifier.clickable(noRipple: Boolean, enabled: Boolean, onClick: () -> Unit): Modifier = composed {
    if (noRipple) {
        val interactionSource = remember { MutableInteractionSource() }
        this.clickable(
            interactionSource = interactionSource,
            indication = null, // disable ripple
            enabled = enabled,
            onClick = onClick
        )
    } else {
        // use ripple
        val coroutineScope = rememberCoroutineScope()
        this.clickable {
            coroutineScope.launch {
                // The scope comes from rememberCoroutineScope, so a pending click is cancelled if
                // the button leaves composition within these 250 ms.
                delay(250)
                onClick()
            }
        }
    }
}

/*
 * Compose UI for the control strip of a signature editor and for the sheet content that picks pen
 * color and width. SignaturePanel compares selectedTabId with each CreateSignatureScreenTab index
 * and shows one row of buttons. Each row reads its handler's state through collectAsState and
 * sends SignaturePanelAction values back through handleAction. The draw swatch and the font edit
 * button both call showBottomSheet, which the caller supplies. DrawBottomSheetContent reports
 * color and width changes only through its two callbacks, and SignaturePanelItem draws each icon
 * button.
 */
package lib.editors.gdocs.ui.views.forms.signature

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import lib.editors.gbase.managers.tools.EditorResources
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.ui.fragments.common.fragments.draw.ColorsRow
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelAction
import lib.editors.gdocs.mvp.models.views.signature.SignaturePanelActionHandler
import lib.editors.gdocs.mvvm.signature.DrawPanelState
import lib.editors.gdocs.mvvm.signature.ImagePanelState
import lib.editors.resources.R.drawable
import org.koin.compose.getKoin
import theme.disable
import lib.editors.gbase.R as ThemeR
import app.ui.SliderWithLabel

/**
 * Draws the sheet's drag-handle shape at top center, tinted with the theme's onSurface color so it
 * follows the active palette; with a null contentDescription, accessibility services skip it.
 */
@Composable
fun DividerHandle (modifier: Modifier = Modifier) {
    val painter = painterResource(ThemeR.drawable.shape_divider_handle)
    val alignment = Alignment.TopCenter
    val colorFilter = ColorFilter.tint(MaterialTheme.colors.onSurface)

    Image(
        painter = painter,
        contentDescription = null,
        colorFilter = colorFilter,
        modifier = modifier
            .padding(8.dp)
            .fillMaxWidth(),
        alignment = alignment,
    )
}

@Composable
fun DrawBottomSheetContent(
    initialColor: Int?,
    initialWidth: Float,
    onColorClick: (Int) -> Unit,
    onWidthChange: (Float) -> Unit,
) {
    // The remembered state is seeded from initialColor only on first composition, so a later
    // initialColor is ignored while this sheet stays composed; from then on, the local state
    // drives the highlighted swatch.
    val drawColor = remember { mutableStateOf(initialColor) }
    val contentModifier = Modifier
        .wrapContentHeight()
        .background(MaterialTheme.colors.surface)
            .padding(
                bottom = 8.dp,
            )
    Column(
        modifier = contentModifier,
    ) {
        DividerHandle()

        // The local state is updated before the callback, so the tapped swatch is highlighted even
        // if the caller never recomposes this sheet with a new initialColor.
        ColorsRow(drawColor.value) { color ->
            drawColor.value = color
            onColorClick(color)
        }
        // The slider shows and reports the pen width the draw panel strokes with
        SliderWithLabel(
            title = lib.editors.gbase.R.string.settings_line_size_title,
            value = initialWidth,
            range = 1f..6f,
            fractionDigits = 1,
            suffix = stringResource(lib.editors.gdocs.R.string.forms_signature_draw_mm),
            roundValue = false,
            onChange = {
                onWidthChange(it)
            }
        )
    }
}


@Composable
fun SignaturePanel(
    selectedTabId: Int,
    drawHandler: SignaturePanelActionHandler<DrawPanelState>,
    imageHandler: SignaturePanelActionHandler<ImagePanelState>,
    fontHandler: SignaturePanelActionHandler<Boolean>,
    showBottomSheet: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A fixed 48dp height keeps the strip the same size on every tab. The caller's modifier goes
    // to the inner rows, not to this Box.
    val contentModifier = Modifier
        .height(48.dp)
    Box (
        modifier = contentModifier,
    ) {
        // If selectedTabId matches no tab index, nothing is drawn and an empty 48dp box remains.
        when (selectedTabId) {
            CreateSignatureScreenTab.Draw.index -> {
                // Collection happens only inside this branch, so the draw state is observed only
                // while the Draw tab is selected.
                val panelState = drawHandler.panelState.collectAsState()

                val rowModifier = modifier.fillMaxWidth()
                // SpaceBetween spreads three children: the color swatch at the start, the
                // undo/redo group in the middle and the clear button at the end.
                val rowArrangement = Arrangement.SpaceBetween
                Row (
                    modifier = rowModifier,
                    horizontalArrangement = rowArrangement,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Modifier order matters here. clickable and padding come before size, so the
                    // touch area is 56dp wide (16 + 24 + 16) and 24dp tall. clip and border come
                    // after, so they apply only to the 24dp circle.
                    val colorModifier = Modifier
                        .clickable { showBottomSheet() }
                        .padding(horizontal = 16.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .border(
                            width = 1.dp,
                            color = colorResource(ThemeR.color.outline),
                            shape = CircleShape
                        )
                    Box(
                        modifier = colorModifier,
                        contentAlignment = Alignment.Center
                    ) {
                        // A 12dp dot filled with the draw state's currentColor, centered in the
                        // bordered 24dp circle, shows the current pen color.
                        Box(
                            modifier = Modifier
                                .size(12.dp)
                                .clip(CircleShape)
                                .background(panelState.value.currentColor, CircleShape)
                        )
                    }

                    // Undo and redo share a nested Row, so SpaceBetween treats them as a single
                    // middle child and keeps them side by side.
                    Row {
                        // The icon id is looked up by name from the EditorResources instance
                        // resolved through Koin on each recomposition. The enabled flags come
                        // straight from the collected draw state.
                        SignaturePanelItem(
                            iconId = getKoin().get<EditorResources>().getIcon("ic_undo"),
                            enabled = panelState.value.canUndo,
                            onClick = { drawHandler.handleAction(SignaturePanelAction.Undo) },
                        )

                        SignaturePanelItem(
                            iconId = getKoin().get<EditorResources>().getIcon("ic_redo"),
                            enabled = panelState.value.canRedo,
                            onClick = { drawHandler.handleAction(SignaturePanelAction.Redo) },
                        )
                    }

                    SignaturePanelItem(
                        iconId = drawable.gd_ic_remove,
                        enabled = panelState.value.canClear,
                        onClick = { drawHandler.handleAction(SignaturePanelAction.Clear)}
                    )
                }
            }
            CreateSignatureScreenTab.Image.index -> {
                val panelState = imageHandler.panelState.collectAsState()

                val rowModifier = modifier.fillMaxWidth()
                // Center keeps the remove-background and clear buttons together in the middle of
                // the strip.
                val rowArrangement = Arrangement.Center
                Row (
                    modifier = rowModifier,
                    horizontalArrangement = rowArrangement,
                ) {
                    SignaturePanelItem(
                        iconId = getKoin().get<EditorResources>().getIcon("ic_remove_background"),
                        enabled = panelState.value.canRemoveBackground,
                        onClick = { imageHandler.handleAction(SignaturePanelAction.RemoveBackground) },
                    )

                    SignaturePanelItem(
                        iconId = drawable.gd_ic_remove,
                        enabled = panelState.value.canClear,
                        onClick = { imageHandler.handleAction(SignaturePanelAction.Clear)}
                    )
                }
            }
            CreateSignatureScreenTab.Font.index -> {
                // The font handler's state is a plain Boolean and is used directly as the clear
                // button's enabled flag.
                val panelState = fontHandler.panelState.collectAsState()
                val rowModifier = modifier.fillMaxWidth()
                val rowArrangement = Arrangement.Center
                Row (
                    modifier = rowModifier,
                    horizontalArrangement = rowArrangement,
                ) {
                    // This button is always enabled and opens the same caller-supplied sheet as
                    // the draw swatch; the icon comes from the res() helper instead of a Koin
                    // lookup.
                    SignaturePanelItem(
                        iconId = res().getIcon("ic_edit_text"),
                        enabled = true,
                        onClick = { showBottomSheet() },
                    )

                    SignaturePanelItem(
                        iconId = drawable.gd_ic_remove,
                        enabled = panelState.value,
                        onClick = {
                            fontHandler.handleAction(SignaturePanelAction.Clear)
                        }
                    )
                }

            }
        }
    }
}


/**
 * Shared icon button for every tab. A disabled IconButton ignores taps, and the tint switches from
 * black to the theme's disable color so the state is also visible. contentDescription is null for
 * every icon.
 */
@Composable
private fun SignaturePanelItem(
    @DrawableRes iconId: Int,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Icon(
            painter = painterResource(id = iconId),
            contentDescription = null,
            tint = if (enabled) Color.Black else MaterialTheme.colors.disable
        )
    }
}

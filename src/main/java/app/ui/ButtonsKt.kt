package app.ui

import a0.tween
import a1.Composable
import a2.ImageVector
import b0.clickable
import h0.Arrangement
import h0.Box
import h0.Column
import h0.IntrinsicSize
import h0.Row
import h0.fillMaxWidth
import h0.height
import h0.padding
import app.orientation.highContrast
import k3.dp
import p1.Alignment
import p1.Modifier
import rr.R
import t2.stringResource
import t2.vectorResource
import w0.Icon
import w0.MaterialTheme
import w1.Color
import w1.r1_2
import z.AnimatedVisibility
import z.fadeIn
import z.fadeOut

@Composable
fun ClickableCard(selected: Boolean, onClick: () -> Unit, enabled: Boolean = true, fixedHeight: Boolean = true, showIcon: Boolean = true, content: @Composable () -> Unit) {
    // Either a fixed 48dp row or as tall as the content needs
    Column(modifier = Modifier.fillMaxWidth().then(if (fixedHeight) Modifier.height(48.dp) else Modifier.height(IntrinsicSize.Max)).clickable(enabled = enabled, onClick = onClick), verticalArrangement = Arrangement.Center) {
        // Weight 1 lets this row fill the card height that ShowIcon leaves over, so it is
        // vertically centred within the 48dp or intrinsic height.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).weight(1f), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            // Weight 1 gives the content all width the check mark does not use, so the mark stays
            // at the end. When the mark is hidden, the content takes the full width.
            Box(modifier = Modifier.weight(1f)) {
                content()
            }
            AnimatedVisibility(visible = selected) {
                Icon(imageVector = ImageVector.vectorResource(R.drawable.check_48px), contentDescription = null, tint = MaterialTheme.colorScheme.primary)
            }
        }
        if (showIcon){
            ShowIcon(modifier = Modifier.padding(start = 16.dp))
        }
    }
}

@Composable
fun LabeledButton(title: String, color: Color = MaterialTheme.colorScheme.onBackground, icon: Boolean, subtitle: String? = null, isHighContrast: Boolean = true, iconResId: Int? = null, painterColorFilter: r1_2? = null, selected: Boolean = true, onClick: () -> Unit){
    // The check mark's visibility follows icon, which is passed separately from selected. It fades
    // in and out over 100 ms.
    ListItemCheckbox(text = title, color = color, secondaryText = subtitle, painterResourceId = iconResId, painterColorFilter = painterColorFilter, togglePainter = {
        AnimatedVisibility(visible = icon, enter = fadeIn(tween(100)), exit = fadeOut(tween(100))) {
            Icon(imageVector = ImageVector.vectorResource(R.drawable.check_48px), contentDescription = null, modifier = Modifier.highContrast(isHighContrast), tint = MaterialTheme.colorScheme.onSurface)
        }
    }, selected = selected, enabled = isHighContrast, onCheckedChange = onClick)
}

@Composable
fun ResourceLabeledButton(titleResId: Int, subtitleResId: Int? = null, icon: Boolean, isHighContrast: Boolean = true, painterResourceId: Int? = null, painterColorFilter: r1_2? = null, selected: Boolean = true, onClick: () -> Unit){
    // The subtitle resource is looked up only when an id is given. A null id gives no subtitle,
    // and color keeps its theme default.
    LabeledButton(title = stringResource(titleResId), icon = icon, subtitle = if (subtitleResId != null) stringResource(subtitleResId) else null, isHighContrast = isHighContrast, painterColorFilter = painterColorFilter, selected = selected, onClick = onClick, iconResId = painterResourceId)
}

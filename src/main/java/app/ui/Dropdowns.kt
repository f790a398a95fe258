/*
 * Composes a themed text button with an expand icon and anchors a dropdown to it inside one Box.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.R

/**
 * Text button showing [title] that opens [menu] while [state] is true.
 */
@Composable
fun DropdownMenuButton(
    title: String,
    state: MutableState<Boolean>,
    menu: @Composable ColumnScope.() -> Unit,
    onDismiss: () -> Unit,
    onClick: () -> Unit
) {
    Box {
        // The button never changes state itself. The caller's onClick must set state.value to true
        // for the menu to open, and onDismiss must set it back to false for the menu to close.
        TextButton(onClick = onClick) {
            Text(text = title, color = MaterialTheme.colors.primary)
            Icon(painter = painterResource(R.drawable.ic_outline_expand_more_24), contentDescription = null, tint = MaterialTheme.colors.primary)
        }
        DropdownMenu(expanded = state.value, onDismissRequest = onDismiss, content = menu)
    }
}

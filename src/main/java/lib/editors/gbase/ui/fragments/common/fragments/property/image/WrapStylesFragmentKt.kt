/*
 * Draws each wrap-style choice as a labeled button in one column and passes the tapped style back
 * to the caller.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.image

import androidx.compose.runtime.Composable
import app.ui.NestedColumn
import app.ui.ResourceLabeledButton
import lib.editors.gbase.managers.tools.PreviewScope
import lib.editors.gbase.managers.tools.res
import lib.editors.gbase.mvp.models.WrapStyle

@Composable
internal fun MainScreen(current: WrapStyle?, onWrapStyleClick: (WrapStyle) -> Unit) {
    // The order of this list is the order of the buttons on screen.
    val list = listOf(
        WrapStyle.Inline, WrapStyle.Square, WrapStyle.Tight, WrapStyle.Through, WrapStyle.TopAndBottom, WrapStyle.Behind, WrapStyle.InFront
        )
    NestedColumn {
        // Every button except the last gets a divider, and the button equal to current is shown as
        // selected, so a null current selects none.
        list.forEachIndexed { i, ws ->
            ResourceLabeledButton(
                titleResId = ws.title,
                painterResourceId = res().getIcon(ws.icon),
                divider = i != list.lastIndex,
                selected = ws == current,
            ) { onWrapStyleClick(ws) }
        }
    }
}

@Composable
private fun Preview() = PreviewScope {
    MainScreen(WrapStyle.Square) {}
}

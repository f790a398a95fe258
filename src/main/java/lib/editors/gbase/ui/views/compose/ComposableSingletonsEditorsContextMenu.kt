/*
 * Holds one row-scoped composable lambda that shows the fixed text "toggle" in its row.
 */
package lib.editors.gbase.ui.views.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$EditorsContextMenuKt` {
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        Text("toggle")
    }
}

/*
 * Holds two singleton composable lambdas that render StyleOptionContent: one inside a ColumnScope
 * with default arguments, one with a fresh CTableLook, true and two no-op callbacks.
 */
package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope
import lib.editors.gbase.models.types.CTableLook

object ComposableSingletonsTableStyleOptionFragmentKt {
    internal val lambda1: @Composable ColumnScope.() -> Unit = {
        StyleOptionContent()
    }

    internal val lambda2: @Composable () -> Unit = {
        StyleOptionContent(
            CTableLook(),
            true,
            {
            },
            {
            }
        )
    }
}

package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable
import h0.l_2
import lib.editors.gbase.models.types.CTableLook

object ComposableSingletonsTableStyleOptionFragmentKt {
    internal val lambda1: @Composable l_2.() -> Unit = {
        StyleOptionContent()
    }

    /**
     * Renders with a default CTableLook, the flag set to true, and no-op callbacks.
     */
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

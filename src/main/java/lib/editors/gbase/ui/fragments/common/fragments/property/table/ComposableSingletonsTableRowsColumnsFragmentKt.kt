package lib.editors.gbase.ui.fragments.common.fragments.property.table

import androidx.compose.runtime.Composable
import lib.editors.gbase.di.baseModule
import lib.editors.gbase.di.previewModule
import org.koin.compose.KoinApplication

object ComposableSingletonsTableRowsColumnsFragmentKt {
    /**
     * Ribbon content with no-op callbacks; lambda2 renders it inside a Koin context instead of
     * calling it directly.
     */
    internal val lambda1: @Composable () -> Unit = {
        TableSettingsRibbonContent(
            {
            }, { }
        )
    }

    internal val lambda2: @Composable () -> Unit = {
        // Starts a Koin context with the base and preview modules for the ribbon content
        KoinApplication(
            {
                modules(baseModule + previewModule)
            },
            lambda1
        )
    }
}

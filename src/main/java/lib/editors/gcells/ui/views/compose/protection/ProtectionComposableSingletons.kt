/*
 * Holds one shared composable lambda that renders SheetProtectionScreenContent with a fresh
 * SheetProtectionState, a mutable state starting at null, the flag true and no-op callbacks, so
 * the content can be shown without live data.
 */
package lib.editors.gcells.ui.views.compose.protection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import lib.editors.gcells.mvvm.SheetProtectionState

internal object ProtectionComposableSingletons {
    internal var lambda_1: (Composer, Int) -> Any? =
        composableLambdaInstance(-1861999472, false) @Composable {
            SheetProtectionScreenContent(
                SheetProtectionState(),
                mutableStateOf(null),
                true,
                { _, _ -> },
                { _, _ -> },
                {},
                {},
            )
        }
}

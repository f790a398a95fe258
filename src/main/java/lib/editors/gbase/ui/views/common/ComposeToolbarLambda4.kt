/*
 * Calling this object inside composition renders ScaffoldWithContent, with
 * `ComposableSingletons$ComposeToolbarKt`.lambda_3 as its content.
 */
package lib.editors.gbase.ui.views.common

import androidx.compose.runtime.Composable
import app.ui.ScaffoldWithContent

internal object ComposeToolbarLambda4 {
    @Composable
    operator fun invoke() {
        ScaffoldWithContent(content = `ComposableSingletons$ComposeToolbarKt`.lambda_3)
    }
}

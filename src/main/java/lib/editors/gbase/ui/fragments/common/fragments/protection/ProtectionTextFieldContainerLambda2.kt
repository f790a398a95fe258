/*
 * Wraps the text-field container setup in a Material Surface, so it draws on the theme's surface
 * color.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

object ProtectionTextFieldContainerLambda2 {
    @Composable
    operator fun invoke() {
        Surface {
            ProtectionTextFieldContainerLambda1()
        }
    }
}

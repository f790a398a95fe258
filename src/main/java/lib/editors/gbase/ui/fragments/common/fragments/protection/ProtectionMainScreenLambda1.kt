/*
 * Draws one lazy-list item: a stepper icon built from the editing-type string resource, reached by
 * calling the object through invoke.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import lib.editors.gbase.R
import app.ui.stepperIcon

object ProtectionMainScreenLambda1 {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        stepperIcon(
            icon = R.string.context_protection_editing_type
        )
    }
}

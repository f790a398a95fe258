package lib.editors.gbase.ui.views.common

import androidx.compose.runtime.Composer
import app.ui.ScaffoldWithContent

/**
 * Holds no state, so one shared instance serves every call.
 */
internal object ComposeToolbarLambda4 : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed since the last composition: skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            // Moving to the group end keeps the composer aligned with its slot table; returning
            // without it would misalign later groups.
            composer.skipToGroupEnd()
            return
        }
        ScaffoldWithContent(
            fileUri = null, extension = null,
            hasError = false, onContentChanged = null,
            onNavigateBack = null,
            content = `ComposableSingletons$ComposeToolbarKt`.`lambda-3`,
            composer, 196608, 31,
        )
    }
}

/*
 * Draws one lazy-list item with the editing-type description text, padded 8 dp from the top.
 */
package lib.editors.gbase.ui.fragments.common.fragments.protection

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import lib.editors.gbase.R
import app.ui.FormattedText

object ProtectionMainScreenLambda2 {
    @Composable
    operator fun invoke(it: LazyItemScope) {
        // The spread empty array passes no format arguments, so the resource text is used without
        // substitutions.
        FormattedText(
            modifier = Modifier.padding(top = 8.dp),
            id = R.string.context_protection_editing_type_desc,
            formatArgs = *emptyArray()
        )
    }
}

/*
 * Renders QuickCommandChips over all prompt groups and one QuickCommandMenuItem for a hand-built
 * PromptItem, each with a no-op selection callback.
 */
package lib.editors.gbase.ai.ui.components

import androidx.compose.runtime.Composable
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.ai.ui.model.PromptItem

object QuickCommandChipsComposables {
    val ChipsComposable: @Composable () -> Unit = {
        QuickCommandChips(
            groups = PromptGroups.ALL_GROUPS,
            onPromptSelected = {},
        )
    }

    /**
     * The id is a fixed literal, so nothing here ties this item to an entry in PromptGroups.
     */
    val MenuItemComposable: @Composable () -> Unit = {
        QuickCommandMenuItem(
            promptItem =
                PromptItem(
                    id = "test",
                    title = "Check Grammar",
                    description = "Check for grammatical errors",
                ),
            onPromptSelected = {},
        )
    }
}

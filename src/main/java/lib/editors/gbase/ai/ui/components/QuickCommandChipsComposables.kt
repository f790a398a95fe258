package lib.editors.gbase.ai.ui.components

import androidx.compose.runtime.Composable
import lib.editors.gbase.ai.ui.model.PromptGroups
import lib.editors.gbase.ai.ui.model.PromptItem

object QuickCommandChipsComposables {
    /**
     * Renders every prompt group, and selecting a chip does nothing.
     */
    val ChipsComposable: @Composable () -> Unit = {
        QuickCommandChips(
            commandGroups = PromptGroups.ALL_GROUPS,
            onCommandSelected = {},
        )
    }

    /**
     * A single item built here rather than taken from PromptGroups. Clicks are ignored.
     */
    val MenuItemComposable: @Composable () -> Unit = {
        QuickCommandMenuItem(
            command =
                PromptItem(
                    id = "test",
                    label = "Check Grammar",
                    description = "Check for grammatical errors",
                ),
            onClick = {},
        )
    }
}

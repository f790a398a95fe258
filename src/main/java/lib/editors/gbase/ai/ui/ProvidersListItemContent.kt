/*
 * Renders one row of a lazy list of AI settings profiles: it picks the profile by index, marks it
 * selected when it is the default, and passes that profile to the matching callback on row tap,
 * edit or delete.
 */
package lib.editors.gbase.ai.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import lib.editors.gbase.ai.model.AiSettingsProfile

/**
 * Item content renderer for the AI providers list.
 */
class ProvidersListItemContent(
    private val items: List<AiSettingsProfile>,
    private val onSetDefault: (AiSettingsProfile) -> Unit,
    private val onEditProfile: (AiSettingsProfile) -> Unit,
    private val onDelete: (AiSettingsProfile) -> Unit
) {
    /**
     * Renders the profile at [index] followed by a divider.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the lookup throws IndexOutOfBoundsException.
        val item = items[index]

        ProviderListItem(
            profile = item,
            isSelected = item.isDefault,
            onClick = { onSetDefault(item) },
            onEditClick = { onEditProfile(item) },
            onDeleteClick = { onDelete(item) }
        )

        // Every row gets a divider below it, the last row included.
        Divider()
    }
}

package lib.editors.gbase.rx

import androidx.compose.ui.unit.IntRect
import lib.editors.gbase.mvp.models.EditorsContextMenuItem

/**
 * Defaults describe a hidden, empty menu at the IntRect.Zero position.
 */
data class ContextMenuState(
    val visible: Boolean = false,
    val items: List<EditorsContextMenuItem> = emptyList(),
    val position: IntRect = IntRect.Zero,
    val alignment: ContextMenuAlignment = ContextMenuAlignment.Center
)

package lib.editors.gbase.rx

import k3.q_2
import lib.editors.gbase.mvp.models.EditorsContextMenuItem

/**
 * Defaults describe a hidden, empty menu at the q_2.e.a() position.
 */
data class ContextMenuState(
    val visible: Boolean = false,
    val items: List<EditorsContextMenuItem> = emptyList(),
    val position: q_2 = q_2.e.a(),
    val alignment: ContextMenuAlignment = ContextMenuAlignment.Center
)

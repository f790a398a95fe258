/*
 * A toolbar action with an optional badge count, visible and enabled by default.
 */
package lib.editors.gbase.mvp.models

data class DefaultToolbarAction(
    override val id: ActionId,
    val badgeCount: Int? = null,
    val showBadge: Boolean = false,
    override val visible: Boolean = true,
    override val enabled: Boolean = true
) : ToolbarAction()

/*
 * Toolbar action for form submission that is always visible and enabled, and carries only whether
 * to show a tooltip.
 */
package lib.editors.gbase.mvp.models

data class SubmitToolbarAction(val showTooltip: Boolean) : ToolbarAction() {

    override val id: ToolbarAction.ActionId = ToolbarAction.ActionId.SubmitForm

    override val visible: Boolean
        get() = true

    override val enabled: Boolean
        get() = true
}

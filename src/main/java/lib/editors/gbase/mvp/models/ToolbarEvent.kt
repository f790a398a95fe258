/*
 * Events the toolbar receives: showing or hiding it, form submit and tooltip state, AI mode, chart
 * editing, ribbon tab choice, search focus, and initialisation with a document name.
 */
package lib.editors.gbase.mvp.models

import lib.editors.gbase.managers.ui.RibbonTab

sealed class ToolbarEvent {

    class Visible(val visible: Boolean) : ToolbarEvent()
    class Form(val submitForm: Boolean, val showTooltip: Boolean) : ToolbarEvent()
    data class AIMode(val enabled: Boolean) : ToolbarEvent()
    class SetEditChart() : ToolbarEvent()
    class SetRibbonTab(val key: RibbonTab.Key) : ToolbarEvent()
    class Search() : ToolbarEvent()
    class ClearSearchFocus() : ToolbarEvent()
    class Init(
        val documentName : String
    ) : ToolbarEvent()
}

/*
 * Fixes each ribbon request as a pair of tab key and button key and passes these requests through
 * a flow subject. Each request is a data object, so equal requests compare equal, and clear puts
 * null in place of the held request.
 */
package lib.editors.gbase.rx

import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton

/**
 * Asks the ribbon (tablets) to switch to a tab and open the screen of the button with buttonKey.
 */
sealed class RibbonFragmentEvent(val ribbonTabKey: RibbonTab.Key, val buttonKey: QuickPanelButton.Key) {
    data object EditChart : RibbonFragmentEvent(RibbonTab.Key.Chart, QuickPanelButton.Key.ChartStyle)
    /**
     * Images and shapes both open the ShapeStyle button, each on its own tab.
     */
    data object EditImage : RibbonFragmentEvent(RibbonTab.Key.Image, QuickPanelButton.Key.ShapeStyle)
    data object EditShape : RibbonFragmentEvent(RibbonTab.Key.Shape, QuickPanelButton.Key.ShapeStyle)
    data object EditTable : RibbonFragmentEvent(RibbonTab.Key.Table, QuickPanelButton.Key.TableOptions)
    data object ImageReplace : RibbonFragmentEvent(RibbonTab.Key.Image, QuickPanelButton.Key.ImageReplace)
    data object InsertHyperlink : RibbonFragmentEvent(RibbonTab.Key.Insert, QuickPanelButton.Key.InsertHyperlink)
    data object Paragraph : RibbonFragmentEvent(RibbonTab.Key.Main, QuickPanelButton.Key.Paragraph)
}

class RibbonFragmentSubject : BaseFlowSubject<RibbonFragmentEvent>() {

    /**
     * Replaces the held request with null, so no request is held afterwards.
     */
    fun clear() = emitNull()
}

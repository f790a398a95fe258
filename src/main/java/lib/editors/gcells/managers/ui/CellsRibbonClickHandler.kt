/*
 * Turns taps on quick-panel items into fragment events. Seven button types each map to a matching
 * CellsFragmentEvent, which carries the tapped item's bounds and is emitted on the inherited
 * fragmentEventSubject. Every other item goes to RibbonClickHandler's own handling.
 */
package lib.editors.gcells.managers.ui

import androidx.compose.ui.geometry.Rect

import lib.editors.gbase.managers.ui.RibbonClickHandler
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gcells.di.EventComponent
import lib.editors.gcells.mvp.models.cells.CellsFragmentEvent
import lib.editors.gcells.mvp.models.cells.CellsQuickPanelButton

/**
 * The three dependencies are only forwarded to the base class. This subclass keeps no state of its
 * own.
 */
class CellsRibbonClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: EventComponent,
) : RibbonClickHandler(
    eventComponent = eventComponent,
    drawSubject = drawSubject,
    fragmentEventSubject = fragmentEventSubject
) {
    /**
     * coordinates is attached unchanged to each emitted event through withCoordinates, so the
     * event carries the tapped button's rectangle.
     */
    override fun onClick(item: QuickPanelItem, coordinates: Rect) {
        // Branches match by type with is, so the first match wins. Clear and CellBackground come
        // from the shared QuickPanelButton and QuickPanelColoredButton types, yet are caught here
        // instead of reaching super.onClick.
        when (item) {
            is CellsQuickPanelButton.TableBorder -> fragmentEventSubject.emit(CellsFragmentEvent.Border.withCoordinates(coordinates))
            is QuickPanelColoredButton.CellBackground -> fragmentEventSubject.emit(CellsFragmentEvent.Background.withCoordinates(coordinates))
            is CellsQuickPanelButton.Format -> fragmentEventSubject.emit(CellsFragmentEvent.Format.withCoordinates(coordinates))
            is CellsQuickPanelButton.Style -> fragmentEventSubject.emit(CellsFragmentEvent.Style.withCoordinates(coordinates))
            is QuickPanelButton.Clear -> fragmentEventSubject.emit(CellsFragmentEvent.Clear.withCoordinates(coordinates))
            is CellsQuickPanelButton.Function -> fragmentEventSubject.emit(CellsFragmentEvent.Function.withCoordinates(coordinates))
            is CellsQuickPanelButton.Sort -> fragmentEventSubject.emit(CellsFragmentEvent.Sort.withCoordinates(coordinates))
            else -> super.onClick(item, coordinates)
        }
    }
}

/*
 * Routes clicks on slide editor ribbon items to fragment events that carry the clicked item's
 * screen rectangle. onClick matches on the item's concrete type, wraps the chosen event with
 * withCoordinates(coordinates) and emits it on fragmentEventSubject. Items it does not match are
 * passed to RibbonClickHandler with the same rectangle.
 */
package lib.editors.gslides.managers

import androidx.compose.ui.geometry.Rect
import app.weldetix.SlideEventComponent
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton
import lib.editors.gbase.managers.ui.RibbonClickHandler
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem

/**
 * The constructor arguments are handed straight to RibbonClickHandler, in a different order from
 * this class's own parameter list.
 */
class RibbonGraphicClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: SlideEventComponent
) : RibbonClickHandler(eventComponent, drawSubject, fragmentEventSubject) {

    override fun onClick(item: QuickPanelItem, coordinates: Rect) {
        // The fill color button maps to the shared FragmentEvent.TableFillColor rather than a
        // slides-specific event, while the table arrange, align and format buttons map to
        // SlidesFragmentEvent variants. Branches are exclusive, so a case added here for a type
        // the base handler also handles replaces the base behaviour for that type.
        when (item) {
            is SlidesQuickPanelButton.InsertTextButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.InsertText.withCoordinates(coordinates)
            )
            is SlidesQuickPanelButton.LayoutResetButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.LayoutReset.withCoordinates(coordinates)
            )
            is SlidesQuickPanelButton.LayoutMasterButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.LayoutMaster.withCoordinates(coordinates)
            )
            is QuickPanelColoredButton.SlideBackground -> fragmentEventSubject.emit(
                SlidesFragmentEvent.SlideBackground.withCoordinates(coordinates)
            )
            is SlidesQuickPanelButton.LayoutNameButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.SlideLayout.withCoordinates(coordinates)
            )
            is SlidesQuickPanelButton.SlideSizeButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.SlideSize.withCoordinates(coordinates)
            )
            is SlidesQuickPanelButton.SlideTransitionButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.SlideTransition.withCoordinates(coordinates)
            )
            is QuickPanelColoredButton.FillColor -> fragmentEventSubject.emit(
                FragmentEvent.TableFillColor.withCoordinates(coordinates)
            )
            is QuickPanelButton.TableArrange -> fragmentEventSubject.emit(
                SlidesFragmentEvent.TableArrange.withCoordinates(coordinates)
            )
            is QuickPanelButton.TableAlign -> fragmentEventSubject.emit(
                SlidesFragmentEvent.TableAlign.withCoordinates(coordinates)
            )
            is SlidesQuickPanelButton.TableFormatButton -> fragmentEventSubject.emit(
                SlidesFragmentEvent.TableFormat.withCoordinates(coordinates)
            )
            else -> super.onClick(item, coordinates)
        }
    }
}

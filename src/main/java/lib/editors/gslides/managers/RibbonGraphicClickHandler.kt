package lib.editors.gslides.managers

import app.weldetix.SlideEventComponent
import slides.SlideFragmentEvent
import slides.SlideQuickPanelButton
import lib.editors.gbase.managers.ui.RibbonClickHandler
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem

/**
 * Turns slide ribbon buttons into fragment events that carry the tap coordinates. The generic fill
 * colour button always maps to the table fill event.
 */
class RibbonGraphicClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: SlideEventComponent
) : RibbonClickHandler(eventComponent, drawSubject, fragmentEventSubject) {

    /**
     * Every handled button sends its event with the given coordinates attached. Unmatched items go
     * to RibbonClickHandler.
     */
    override fun onClick(item: QuickPanelItem, coordinates: v1.g_2) {
        when (item) {
            is SlideQuickPanelButton.InsertTextButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.InsertText.withCoordinates(coordinates)
            )
            is SlideQuickPanelButton.LayoutResetButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.LayoutReset.withCoordinates(coordinates)
            )
            is SlideQuickPanelButton.LayoutMasterButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.LayoutMaster.withCoordinates(coordinates)
            )
            is QuickPanelColoredButton.SlideBackground -> fragmentEventSubject.emit(
                SlideFragmentEvent.SlideBackground.withCoordinates(coordinates)
            )
            is SlideQuickPanelButton.LayoutNameButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.LayoutName.withCoordinates(coordinates)
            )
            is SlideQuickPanelButton.SlideSizeButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.SlideSize.withCoordinates(coordinates)
            )
            is SlideQuickPanelButton.SlideTransitionButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.SlideTransition.withCoordinates(coordinates)
            )
            is QuickPanelColoredButton.FillColor -> fragmentEventSubject.emit(
                FragmentEvent.TableFillColor.withCoordinates(coordinates)
            )
            is QuickPanelButton.TableArrange -> fragmentEventSubject.emit(
                SlideFragmentEvent.TableArrange.withCoordinates(coordinates)
            )
            is QuickPanelButton.TableAlign -> fragmentEventSubject.emit(
                SlideFragmentEvent.TableAlign.withCoordinates(coordinates)
            )
            is SlideQuickPanelButton.TableFormatButton -> fragmentEventSubject.emit(
                SlideFragmentEvent.TableFormat.withCoordinates(coordinates)
            )
            else -> super.onClick(item, coordinates)
        }
    }
}

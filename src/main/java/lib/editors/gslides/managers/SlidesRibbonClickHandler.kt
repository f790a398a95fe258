/*
 * Turns taps on slide-editor quick-panel items into events on the fragment event subject,
 * attaching the tapped item's bounds to each via withCoordinates. Each slide-specific button maps
 * to its own SlidesFragmentEvent. Any item not matched here is handed to the base
 * RibbonClickHandler.
 */
package lib.editors.gslides.managers

import androidx.compose.ui.geometry.Rect
import lib.editors.gbase.managers.ui.RibbonClickHandler
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import app.weldetix.SlideEventComponent
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton

class SlidesRibbonClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    eventComponent: SlideEventComponent,
) : RibbonClickHandler(eventComponent, drawSubject, fragmentEventSubject) {
    /**
     * The when is the return expression, so every branch yields the emit result or the superclass
     * result.
     */
    override fun onClick(item: QuickPanelItem, coordinates: Rect) = when (item) {
        is SlidesQuickPanelButton.NewSlide -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.AddSlide.withCoordinates(coordinates))
        }

        is SlidesQuickPanelButton.Theme -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.SlideTheme.withCoordinates(coordinates))
        }

        is SlidesQuickPanelButton.ColorScheme -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.ColorScheme.withCoordinates(coordinates))
        }

        is QuickPanelColoredButton.SlideBackground -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.SlideBackground.withCoordinates(coordinates))
        }

        is SlidesQuickPanelButton.LayoutNameButton -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.SlideLayout.withCoordinates(coordinates))
        }

        is SlidesQuickPanelButton.SlideSizeButton -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.SlideSize.withCoordinates(coordinates))
        }

        is SlidesQuickPanelButton.SlideTransitionButton -> {
            fragmentEventSubject.emit(SlidesFragmentEvent.SlideTransition.withCoordinates(coordinates))
        }

        is QuickPanelColoredButton.FillColor -> {
            // Fill color reuses the shared FragmentEvent.TableFillColor rather than a
            // slides-specific event.
            fragmentEventSubject.emit(FragmentEvent.TableFillColor.withCoordinates(coordinates))
        }
        else -> super.onClick(item, coordinates)
    }
}

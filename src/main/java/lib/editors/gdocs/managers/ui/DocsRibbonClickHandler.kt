/*
 * Maps quick panel button taps in the document editor to actions. Most buttons become a fragment
 * event that carries the given rectangle and is emitted through the fragmentEventSubject inherited
 * from the base handler. A few act directly: page insertion calls the event component, navigation
 * emits a headings event without coordinates, and the word counter toggles the statistics manager.
 * Any button not matched here is passed to the base handler, so shared buttons keep their common
 * behaviour.
 */
package lib.editors.gdocs.managers.ui

import lib.editors.gbase.managers.ui.RibbonClickHandler
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gdocs.di.EventComponent
import lib.editors.gdocs.managers.tools.DocsStatisticsManager
import lib.editors.gdocs.mvp.models.views.DocsFragmentEvent
import lib.editors.gdocs.mvp.models.views.DocsQuickPanelButton
import androidx.compose.ui.geometry.Rect

class DocsRibbonClickHandler(
    drawSubject: DrawSubject,
    fragmentEventSubject: FragmentEventSubject,
    private val eventComponent: EventComponent,
    private val docsStatisticsManager: DocsStatisticsManager
) : RibbonClickHandler(eventComponent, drawSubject, fragmentEventSubject) {

    /**
     * The when checks types from top to bottom and the first match wins; withCoordinates attaches
     * the tapped rectangle to each event before it is emitted.
     */
    override fun onClick(item: QuickPanelItem, coordinates: Rect) {
         when {
            // Inserts a page straight away through the event component, and no fragment event is
            // emitted.
            item is DocsQuickPanelButton.Page -> eventComponent.insertPage()
            // The button's includePageBreak flag is carried into the event.
            item is DocsQuickPanelButton.Breaks -> DocsFragmentEvent.Breaks(item.includePageBreak)
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is DocsQuickPanelButton.LineNumbers -> DocsFragmentEvent.LineNumbers
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is QuickPanelButton.TrackChanges -> DocsFragmentEvent.TrackChanges
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
             item is QuickPanelButton.DisplayMode ->  DocsFragmentEvent.DisplayMode
                 .withCoordinates(coordinates)
                 .also { fragmentEventSubject.emit(it) }
            // The coloured accept and decline buttons map to the AcceptChanges and RejectChanges
            // events.
            item is QuickPanelColoredButton.AcceptChanges -> DocsFragmentEvent.AcceptChanges
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is QuickPanelColoredButton.DeclineChanges -> DocsFragmentEvent.RejectChanges
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            // Page numbering, footnotes, orientation, format, columns, line spacing and paragraph
            // use the shared FragmentEvent types rather than DocsFragmentEvent.
            item is DocsQuickPanelButton.PageNumber -> FragmentEvent.PageNumbering
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is DocsQuickPanelButton.Footnotes -> FragmentEvent.Footnotes
                    .withCoordinates(coordinates)
                    .also { fragmentEventSubject.emit(it) }
            item is QuickPanelButton.Orientation -> FragmentEvent.Orientation
                    .withCoordinates(coordinates)
                    .also { fragmentEventSubject.emit(it) }
             item is QuickPanelButton.Format -> FragmentEvent.Format
                 .withCoordinates(coordinates)
                 .also { fragmentEventSubject.emit(it) }
             item is DocsQuickPanelButton.Columns -> FragmentEvent.Columns
                 .withCoordinates(coordinates)
                 .also { fragmentEventSubject.emit(it) }
            // In this editor the shared fill colour button maps to the table fill colour event.
            item is QuickPanelColoredButton.FillColor -> FragmentEvent.TableFillColor
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is DocsQuickPanelButton.LineSpacing -> FragmentEvent.LineSpacing
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is DocsQuickPanelButton.Paragraph -> FragmentEvent.Paragraph
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is DocsQuickPanelButton.InsertTableOfContents -> DocsFragmentEvent.InsertTableOfContents
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is DocsQuickPanelButton.TableOfContents -> DocsFragmentEvent.TableOfContents
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            // Opens headings navigation with Headings(true) and, unlike the other emitted events,
            // attaches no coordinates.
            item is DocsQuickPanelButton.Navigation -> fragmentEventSubject.emit(DocsFragmentEvent.Headings(true))
            item is QuickPanelButton.Margins -> DocsFragmentEvent.Margins
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is QuickPanelButton.Options -> DocsFragmentEvent.TableOptions
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
            item is QuickPanelButton.TableWrap -> DocsFragmentEvent.TableWrap
                .withCoordinates(coordinates)
                .also { fragmentEventSubject.emit(it) }
                    // Sets the word counter to the opposite of the button's current toggled state;
                    // for example, a toggled button turns the counter off.
                    item is DocsQuickPanelButton.WordCounter -> {
                        docsStatisticsManager.setWordCounterEnabled(!item.toggled)
                    }

            else -> super.onClick(item, coordinates)
        }
    }
}

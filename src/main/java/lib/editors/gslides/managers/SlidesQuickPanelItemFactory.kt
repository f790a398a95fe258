/*
 * Builds the quick panel's button list for slides from five property subjects and handles clicks
 * on those buttons. combine emits a new list whenever any of the five flows emits, once all five
 * have produced a first value. Until then, onStart shows the add-object buttons. The selection
 * stack decides which button set is shown. Clicks either send an editor event through
 * EventComponent, emit a fragment event, or fall back to the base factory.
 */
package lib.editors.gslides.managers

import android.util.Log
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onStart
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.di.sendObjectEvent
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ImageType
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.StackSubject.StackObject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.AddComment
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.Arrange
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.Arrange.BringForward
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ChartType
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.InsertChart
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.InsertImage
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.InsertShape
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.InsertTable
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.InsertTextShape
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.ShapeStyle
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton.SlideShapeAlign
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItemFactory
import lib.editors.gslides.di.EventComponent
import lib.editors.base.data.ImageProperty

class SlidesQuickPanelItemFactory(
    stackSubject: StackSubject,
    textPrSubject: TextPropertySubject,
    paragraphPrSubject: ParagraphPropertySubject,
    tableSubject: TableSubject,
    fragmentEvents: FragmentEventSubject,
    imagePropertySubject: ImagePropertySubject,
    eventComponent: EventComponent
) : QuickPanelItemFactory(
    stackSubject,
    textPrSubject,
    paragraphPrSubject,
    tableSubject,
    imagePropertySubject,
    eventComponent,
    fragmentEvents
) {
    /**
     * The stack value is logged at error level on every combined emission.
     */
    override val itemsFlow: Flow<List<QuickPanelItem>> =
        combine(
            imagePropertySubject.subject,
            textPrSubject.subject,
            stackSubject.subject,
            tableSubject.subject,
            paragraphPrSubject.subject
        ) { property, textPr, stackSubject, tablePr, paragraph ->
            Log.e(
                QuickPanelItemFactory::class.simpleName,
                stackSubject.toString()
            )
            // The first matching branch wins, so the order of checks matters. For example, a stack
            // containing both TABLE and PARAGRAPH gets table items, and one containing both IMAGE
            // and SHAPE gets image items. A null stack or a stack with none of these objects falls
            // to the add-object list.
            when {
                stackSubject?.contains(StackObject.TABLE) == true -> getTableItems(
                    textPr,
                    paragraph,
                    tablePr
                )
                stackSubject?.contains(StackObject.PARAGRAPH) == true -> getTextItems(
                    textPr,
                    paragraph
                )
                // Chart, image and shape selections share getShapeItems and differ only in the
                // ImageType they pass.
                stackSubject?.contains(StackObject.CHART) == true -> getShapeItems(
                    property,
                    ImageType.Chart
                )
                stackSubject?.contains(StackObject.IMAGE) == true -> getShapeItems(
                    property,
                    ImageType.Image
                )
                stackSubject?.contains(StackObject.SHAPE) == true -> getShapeItems(
                    property,
                    ImageType.Shape
                )
                else -> getAddObjectItems()
            }
        }.onStart { emit(getAddObjectItems()) }

    /**
     * Built as a new list on every call, with a divider separating the comment button from the
     * insert buttons.
     */
    private fun getAddObjectItems(): List<QuickPanelItem> {
        return listOf(
            InsertTable(),
            InsertImage(),
            InsertChart(),
            InsertShape(),
            InsertTextShape(),
            QuickPanelDivider,
            AddComment()
        )
    }

    /**
     * Insert buttons for chart, image, shape and table, plus the comment button, only emit
     * fragment events. The text-shape button sends an insert-shape event with "textRect" directly
     * to the editor.
     */
    override fun onClick(item: QuickPanelItem) {
        when (item) {
            is Arrange -> eventComponent.sendObjectEvent(PEEvents.KTPEEventTypeChangeLevel.value, item.value)
            is SlideShapeAlign -> eventComponent.sendObjectEvent(PEEvents.KTPEEventTypeShapeAlign.value, item.type)
            is InsertChart -> fragmentEventSubject.emit(FragmentEvent.InsertChart)
            is InsertImage -> fragmentEventSubject.emit(FragmentEvent.InsertImage)
            is InsertShape -> fragmentEventSubject.emit(FragmentEvent.InsertShape)
            is InsertTable -> fragmentEventSubject.emit(FragmentEvent.InsertTable)
            is AddComment -> fragmentEventSubject.emit(FragmentEvent.AddComment)
            is InsertTextShape -> eventComponent.sendObjectEvent(Events.KTEventTypeInsertShape.value, "textRect")
            else -> super.onClick(item)
        }
    }

    override fun getShapeItems(imagePr: ImageProperty?, imageType: ImageType): List<QuickPanelItem> {
        // Is true only when wrapStyle equals 0. A null property gives false, so wrapStyle 0 yields
        // BringForward(false), and a missing property yields BringForward(true).
        val firstObject = imagePr?.wrapStyle == 0
        // The last button depends on the type: a chart style, an image replace or a shape replace
        // button. Any other ImageType value throws.
        val selector: QuickPanelButton = when (imageType) {
            ImageType.Chart -> QuickPanelButton.ChartStyle()
            ImageType.Image -> QuickPanelButton.ImageReplace()
            ImageType.Shape -> QuickPanelButton.ShapeReplace()
            else -> throw NoWhenBranchMatchedException()
        }
        // Fixed layout: align, divider, bring forward, divider, then a type-specific style button
        // and the selector.
        return listOf(
            SlideShapeAlign.Left(),
            QuickPanelDivider,
            BringForward(!firstObject),
            QuickPanelDivider,
            if (imageType == ImageType.Chart) {
                ChartType()
            } else {
                ShapeStyle()
            },
            selector
        )
    }
}

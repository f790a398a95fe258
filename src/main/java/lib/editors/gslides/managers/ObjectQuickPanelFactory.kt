/*
 * Builds the slide editor's quick panel, a list of buttons that follows the current selection. The
 * items flow merges seven subjects through CombinedFlow, which picks one item set by a fixed
 * priority on every combined update and emits it. The add-object set is emitted first, so the
 * panel has content before every source has produced a value. onClick turns a tapped item into
 * either an editor object event through eventComponent or a fragment event through
 * fragmentEventSubject, and passes anything it does not match to the base factory.
 */
package lib.editors.gslides.managers

import app.weldetix.SlideEventComponent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.onStart
import lib.editors.gslides.mvp.models.SlidesFragmentEvent
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.base.data.constants.Events
import lib.editors.base.data.constants.PEEvents
import lib.editors.gbase.managers.ui.BaseQuickPanelFactory
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CShapeProperty
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.KeyboardSubject
import lib.editors.gbase.rx.OnFocusSubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem

class ObjectQuickPanelFactory(
    stackSubject: StackSubject,
    textPrSubject: TextPropertySubject,
    paragraphPrSubject: ParagraphPropertySubject,
    imagePropertySubject: ImagePropertySubject,
    eventComponent: SlideEventComponent,
    fragmentEventSubject: FragmentEventSubject,
    drawSubject: DrawSubject,
    onFocusSubject: OnFocusSubject,
    keyboardSubject: KeyboardSubject
) :
    BaseQuickPanelFactory<SlideEventComponent>(eventComponent, fragmentEventSubject, drawSubject) {

    /**
     * The array order is part of the contract, because CombinedFlow reads args by index: image
     * property is 0, text 1, stack 2, table state 3, paragraph 4, draw 5 and keyboard 6.
     * Reordering or inserting a source here shifts every cast. onStart is needed because
     * combineTransform emits nothing until each of the seven flows has emitted once.
     */
    override val items: Flow<List<QuickPanelItem>> = CombinedFlow(
        arrayOf(
            imagePropertySubject.subject,
            textPrSubject.subject,
            stackSubject.subject,
            onFocusSubject.tableState,
            paragraphPrSubject.subject,
            drawSubject.subject,
            keyboardSubject.subject
        ), onFocusSubject = onFocusSubject
    ).onStart { emit(addObjectItems) }

    // Picks the quick panel items from the latest values of all watched subjects.
    private inner class CombinedFlow(
        private val flows: Array<Flow<*>>,
        private val onFocusSubject: OnFocusSubject
    ) : Flow<List<QuickPanelItem>> {
        /**
         * Each collect starts a fresh combineTransform over the same flows, so every collector
         * gets its own subscription to all subjects.
         */
        override suspend fun collect(collector: FlowCollector<List<QuickPanelItem>>) {
            combineTransform(*flows) { args ->
                val imageProperty = args[0] as? ImageProperty
                val textProperty = args[1] as? TextPr
                val stack = args[2] as? ArrayList<StackSubject.StackObject>
                val tableState = args[3] as? CTableProp
                val paragraphPr = args[4] as? ParagraphPr
                val drawState = args[5] as? DrawState
                // A missing or non-Boolean keyboard value counts as hidden, since the as? cast
                // yields null and null == true is false.
                val isKeyboardVisible = args[6] as? Boolean == true

                // Only the first matching branch wins, in this priority: drawing mode, table,
                // chart, image, shape, paragraph, else the add-object set. For example, a stack
                // holding SHAPE and PARAGRAPH gives shape items while the keyboard is hidden but
                // text items once it is shown, because the shape branch is then skipped.
                val items = when {
                    drawState != null && drawState.enabled -> {
                        getDrawItems(drawState)
                    }

                    stack?.contains(StackSubject.StackObject.TABLE) == true -> {
                        getTableItems(
                            textProperty,
                            paragraphPr,
                            tableState
                        )
                    }

                    stack?.contains(StackSubject.StackObject.CHART) == true -> {
                        getChartItems(imageProperty?.wrapStyle)
                    }

                    stack?.contains(StackSubject.StackObject.IMAGE) == true -> {
                        getImageItems(imageProperty?.wrapStyle)
                    }

                    stack?.contains(StackSubject.StackObject.SHAPE) == true && !isKeyboardVisible -> {
                        getShapeItems(imageProperty?.wrapStyle)
                    }

                    stack?.contains(StackSubject.StackObject.PARAGRAPH) == true -> {
                        // shapeState is read as a snapshot rather than combined, so a change to it
                        // alone does not re-emit items; it is picked up only on the next emission
                        // from one of the combined flows.
                        val shapeProperty = onFocusSubject.shapeState.value

                        val verticalAlign = shapeProperty?.verticalTextAlign?.value
                        getTextItems(
                            textProperty,
                            paragraphPr,
                            verticalAlign
                        )
                    }

                    else -> addObjectItems
                }
                emit(items)
            }.collect(collector)
        }
    }

    /**
     * A getter, so each read builds new button instances; a divider separates the layout name
     * button from the comment and insert buttons.
     */
    private val addObjectItems: List<QuickPanelItem>
        get() {
            val layoutName = SlidesQuickPanelButton.LayoutNameButton()
            val addComment = QuickPanelButton.AddComment()
            val insertTextShape = QuickPanelButton.InsertTextShape()
            val insertImage = QuickPanelButton.InsertImage()
            val insertShape = QuickPanelButton.InsertShape()
            val insertTable = QuickPanelButton.InsertTable()
            val insertChart = QuickPanelButton.InsertChart()
            return listOf(
                layoutName,
                QuickPanelDivider,
                addComment,
                insertTextShape,
                insertImage,
                insertShape,
                insertTable,
                insertChart
            )
        }

    /**
     * A null level counts as not zero. Level 0 gives ShapeAlign.get(true) and Arrange.get(false,
     * hasAutoshape), while null or any other level gives ShapeAlign.get(false) and
     * Arrange.get(true, hasAutoshape).
     */
    override fun getCommonGraphicItems(
        level: Int?,
        hasAutoshape: Boolean
    ): List<QuickPanelItem> = listOf(
        QuickPanelDivider,
        QuickPanelButton.ShapeAlign.get(level == 0),
        QuickPanelButton.Arrange.get(level != 0, hasAutoshape),
        QuickPanelDivider
    )

    override fun onClick(
        item: QuickPanelItem,
        isLocked: Boolean
    ) {
        // Arrange and InsertTextShape go to the editor through sendObjectEvent, Arrange with the
        // button's own value and the text shape with the fixed name textRect. The other matched
        // buttons only emit fragment events, and AddComment's event is sent with
        // setShowBottom(false). isLocked is used only by the base handler.
        when (item) {

            is QuickPanelButton.Arrange -> eventComponent.sendObjectEvent(
                PEEvents.KTPEEventTypeChangeLevel.value,
                item.value
            )

            is QuickPanelButton.InsertChart -> fragmentEventSubject.emit(FragmentEvent.InsertChart)

            is QuickPanelButton.InsertImage -> fragmentEventSubject.emit(FragmentEvent.InsertImage)

            is QuickPanelButton.InsertShape -> fragmentEventSubject.emit(FragmentEvent.InsertShape)

            is QuickPanelButton.InsertTable -> fragmentEventSubject.emit(FragmentEvent.InsertTable)

            is QuickPanelButton.AddComment -> fragmentEventSubject.emit(FragmentEvent.AddComment.setShowBottom(false))

            is QuickPanelButton.InsertTextShape -> eventComponent.sendObjectEvent(
                Events.KTEventTypeInsertShape.value,
                "textRect"
            )

            is SlidesQuickPanelButton.LayoutNameButton -> fragmentEventSubject.emit(SlidesFragmentEvent.SlideLayout)

            else -> super.onClick(item, isLocked)
        }
    }
}

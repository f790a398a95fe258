/*
 * Builds the slide editor's ribbon as a flow of tab lists that is recomputed whenever any injected
 * subject emits. Each tab has its own flow. The main tab combines text properties, paragraph
 * properties and whether a paragraph is in the selection stack. The insert tab combines the stack
 * with text properties, the object tab picks a table, chart, image or shape tab from the stack,
 * and the layout tab follows the current slide. ribbonTabs merges these with the inherited drawing
 * and collaboration tabs, and since combine waits for every source's first value, no list appears
 * until all subjects have emitted.
 */
package lib.editors.gslides.managers

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import lib.editors.base.data.ImageProperty
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TablePr
import lib.editors.base.data.TextPr
import lib.editors.gbase.R
import lib.editors.gbase.managers.ui.BaseRibbonFactory
import lib.editors.gbase.managers.ui.RibbonTab
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.rx.AiVisibilitySubject
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.ImagePropertySubject
import lib.editors.gbase.rx.ParagraphPropertySubject
import lib.editors.gbase.rx.StackSubject
import lib.editors.gbase.rx.TableSubject
import lib.editors.gbase.rx.TextPropertySubject
import lib.editors.gbase.rx.UsersSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelText
import lib.editors.gslides.rx.SlideSubject
import lib.editors.slides.data.Slide
import app.files.ResourcesProvider
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.InsertTextButton
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.LayoutMasterButton
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.LayoutNameButton
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.LayoutResetButton
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.SlideSizeButton
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.SlideTransitionButton
import lib.editors.gslides.mvp.models.SlidesQuickPanelButton.TableFormatButton
import app.slides.resources.SlideString
import androidx.compose.ui.graphics.Color

/**
 * Only stackSubject and resourcesProvider are kept as fields, because getInsertItems and
 * getMainItems read them later; the other subjects are consumed once, when the tab flows below are
 * built during construction.
 */
class SlidesRibbonFactory(
    private val stackSubject: StackSubject,
    textPrSubject: TextPropertySubject,
    paragraphPrSubject: ParagraphPropertySubject,
    tableSubject: TableSubject,
    imagePropertySubject: ImagePropertySubject,
    usersSubject: UsersSubject,
    slideSubject: SlideSubject,
    drawSubject: DrawSubject,
    ribbonClickHandler: RibbonGraphicClickHandler,
    aiVisibilitySubject: AiVisibilitySubject,
    private val resourcesProvider: ResourcesProvider
) : BaseRibbonFactory(usersSubject, drawSubject, ribbonClickHandler, aiVisibilitySubject) {

    /**
     * The function reference getMainItems is the three-argument transform, so its parameter order
     * (text properties, paragraph properties, text-selected flag) must match flow, flow2 and
     * flow3.
     */
    private val mainTab: Flow<RibbonTab.Main> = combine(
        flow = textPrSubject.subject,
        flow2 = paragraphPrSubject.subject,
        // Whether a paragraph is in the selection stack; an empty stack emits nothing
        flow3 = stackSubject.subject.mapNotNull { list -> list?.contains(StackSubject.StackObject.PARAGRAPH) },
        transform = ::getMainItems
    )

    /**
     * Emits null when the stack is null or holds no table, chart, image or shape, and ribbonTabs
     * then leaves the object tab out.
     */
    private val objectTab: Flow<RibbonTab.Object?> = combine(
        flow = imagePropertySubject.subject,
        flow2 = stackSubject.subject,
        flow3 = tableSubject.subject,
        transform = ::getObjectItems
    )

    /**
     * Rebuilt on every slide emission; a null slide still produces a layout tab, with the
     * background colour taken from a null fill.
     */
    private val layoutTab: Flow<RibbonTab.Layout> = slideSubject.subject.map { slide -> getLayoutItems(slide) }
    /**
     * Recomputed on each stack or text-property change, so the hyperlink button's enabled state
     * follows the current selection.
     */
    private val insertTab: Flow<RibbonTab.Insert> = combine(
        flow = stackSubject.subject,
        flow2 = textPrSubject.subject
    ) { list, textPr ->
        getInsertItems(list, textPr)
    }

    /**
     * The six-flow combine hands the latest values over as an array in the order main, insert,
     * draw, object, layout, collaboration; spreading it into listOfNotNull keeps that order and
     * drops any null tab.
     */
    override val ribbonTabs: Flow<List<RibbonTab>> =
        combine(mainTab, insertTab, drawTab, objectTab, layoutTab, collaborationTab) { tabs ->
            listOfNotNull(*tabs)
        }

    /**
     * Builds the table tab: style, borders, a fill swatch, row/column editing, format, arrange and
     * align. The swatch shows the cell background converted through getIntColor, or transparent
     * when the table properties, background or colour is null.
     */
    override fun getTableItems(pr: TablePr?): List<QuickPanelItem> {
        return arrayOf(
            QuickPanelButton.TableStyle(),
            QuickPanelDivider,
            QuickPanelButton.TableBorders.get(),
            QuickPanelColoredButton.FillColor(
                color = pr?.cellBackground?.color?.let { Color(it.getIntColor()) } ?: Color.Transparent,
                text = QuickPanelText(R.string.settings_chart_fill),
                enabled = true
            ),
            QuickPanelDivider,
            QuickPanelButton.TableRowsColumns(),
            QuickPanelDivider,
            TableFormatButton(),
            QuickPanelButton.TableArrange(),
            QuickPanelButton.TableAlign()
        ).asList()
    }

    /**
     * Image tab order: shape style, reset to default size, centre alignment, image replacement,
     * then every arrange button from Arrange.all.
     */
    override fun getImageItems(property: ImageProperty?): List<QuickPanelItem> {
        return buildList {
            add(QuickPanelButton.RibbonShapeStyle())
            add(QuickPanelDivider)
            add(QuickPanelButton.ImageDefaultSize())
            add(QuickPanelDivider)
            add(QuickPanelButton.ShapeAlign.Center())
            add(QuickPanelButton.ImageReplace())
            add(QuickPanelDivider)
            addAll(QuickPanelButton.Arrange.all)
        }
    }

    /**
     * Chart tab order: chart style, data editing and chart type, then centre alignment and the
     * shared arrange buttons.
     */
    override fun getChartItems(property: ImageProperty?): List<QuickPanelItem> {
        return buildList {
            add(QuickPanelButton.RibbonChartStyle())
            add(QuickPanelDivider)
            add(QuickPanelButton.ChartEditData())
            add(QuickPanelButton.RibbonChartType())
            add(QuickPanelDivider)
            add(QuickPanelButton.ShapeAlign.Center())
            add(QuickPanelDivider)
            addAll(QuickPanelButton.Arrange.all)
        }
    }

    /**
     * Shape tab order: shape style, centre alignment, shape replacement, then the shared arrange
     * buttons.
     */
    override fun getShapeItems(property: ImageProperty?): List<QuickPanelItem> {
        return buildList {
            add(QuickPanelButton.RibbonShapeStyle())
            add(QuickPanelDivider)
            add(QuickPanelButton.ShapeAlign.Center())
            add(QuickPanelButton.ShapeReplace())
            add(QuickPanelDivider)
            addAll(QuickPanelButton.Arrange.all)
        }
    }

    /**
     * Checks are ordered, so a table wins over a chart, a chart over an image and an image over a
     * shape; a stack holding both SHAPE and TABLE yields a Table tab, and a stack with none of the
     * four yields null.
     */
    override fun getObjectItems(
        imageProperty: ImageProperty?,
        stackObjects: List<StackSubject.StackObject>?,
        tablePr: TablePr?
    ): RibbonTab.Object? {
        return if (stackObjects == null) null
        else when {
            stackObjects.contains(StackSubject.StackObject.TABLE) -> RibbonTab.Table(getTableItems(tablePr))
            stackObjects.contains(StackSubject.StackObject.CHART) -> RibbonTab.Chart(getChartItems(imageProperty))
            stackObjects.contains(StackSubject.StackObject.IMAGE) -> RibbonTab.Image(getImageItems(imageProperty))
            stackObjects.contains(StackSubject.StackObject.SHAPE) -> RibbonTab.Shape(getShapeItems(imageProperty))
            else -> null
        }
    }

    /**
     * Most buttons receive isTextSelected along with their current state, and the font name and
     * size buttons are added only when it is true.
     */
    private fun getMainItems(
        textPr: TextPr?,
        paragraphPr: ParagraphPr?,
        isTextSelected: Boolean
    ): RibbonTab.Main {
        // The size is truncated before formatting: 12.7 becomes "12 " followed by the unit string,
        // and a missing size falls through to the Double 0.0, giving "0.0 " followed by the unit.
        val fontSize = "${textPr?.fontSize?.toInt() ?: 0.0} ${resourcesProvider.getString(R.string.settings_fonts_size_pt)}"
        val items: List<QuickPanelItem> = buildList {
            add(LayoutNameButton())
            add(QuickPanelDivider)
            val fontItems = listOf(
                QuickPanelButton.Font(textPr?.family?.name.toString()),
                QuickPanelDivider,
                QuickPanelButton.FontSize(fontSize),
                QuickPanelDivider
            )
            if (isTextSelected) addAll(fontItems)
            add(QuickPanelButton.TextStyle.Bold(textPr?.isBold == true, isTextSelected))
            add(QuickPanelButton.TextStyle.Italic(textPr?.isItalic == true, isTextSelected))
            add(QuickPanelButton.TextStyle.Underline(textPr?.isUnderline == true, isTextSelected))
            add(QuickPanelButton.More(isTextSelected))
            add(QuickPanelDivider)
            add(QuickPanelColoredButton.TextColor(Color(textPr?.color.getIntColor()), isTextSelected))
            add(QuickPanelColoredButton.HighlightColor(Color(textPr?.highlight.getIntColor()), isTextSelected))
            add(QuickPanelDivider)
            add(QuickPanelButton.TextAlign.get(paragraphPr?.jc, null, isTextSelected))
            // A missing list type is passed as -1.
            add(QuickPanelButton.Numbering.get(paragraphPr?.listType?.type ?: -1, isTextSelected))
            add(QuickPanelDivider)
            add(QuickPanelButton.Clear(isTextSelected))
        }
        return RibbonTab.Main(items)
    }

    /**
     * The tab always lists the same buttons; only the hyperlink button's enabled flag depends on
     * the arguments.
     */
    private fun getInsertItems(
        list: List<StackSubject.StackObject>?,
        textPr: TextPr?
    ): RibbonTab.Insert {
        // True only when the stack size is not exactly one (a null stack counts as not one), the
        // text has both a font family and a colour, and no table is selected; a stack holding just
        // PARAGRAPH therefore disables the hyperlink button. The non-null family check lets textPr
        // be read directly on the next line.
        val canChangeHyperlink: Boolean = (list?.size != 1) &&
            (textPr?.family != null) &&
            (textPr.color != null) &&
            !stackSubject.isTableSelected()
        return RibbonTab.Insert(
            listOf(
                InsertTextButton(),
                QuickPanelDivider,
                QuickPanelButton.InsertTable(),
                QuickPanelButton.InsertImage(),
                QuickPanelButton.InsertChart(),
                QuickPanelButton.InsertShape(),
                QuickPanelDivider,
                QuickPanelButton.AddComment(),
                QuickPanelButton.InsertHyperlink(canChangeHyperlink)
            )
        )
    }

    /**
     * Layout tab: reset, master, a slide background swatch from the slide's solid fill, then
     * layout name, slide size and transition buttons.
     */
    private fun getLayoutItems(slide: Slide?): RibbonTab.Layout {
        return RibbonTab.Layout(
            arrayOf(
                LayoutResetButton(),
                LayoutMasterButton(),
                QuickPanelColoredButton.SlideBackground(
                    color = Color(slide?.fillSolid.getIntColor())
                ),
                QuickPanelDivider,
                LayoutNameButton(R.string.settings_chart_layout),
                SlideSizeButton(SlideString.slide_size),
                QuickPanelDivider,
                SlideTransitionButton(SlideString.slides_settings_transition)
            ).asList()
        )
    }

}

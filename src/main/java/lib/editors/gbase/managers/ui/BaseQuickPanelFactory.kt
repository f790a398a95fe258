/*
 * Builds the button lists for a quick-action panel in each editing context (drawing, chart, shape,
 * image, text and table) and turns a tap on one of those buttons into an editor action. The list
 * builders read the current formatting or draw state and use it to set each button's toggled flag
 * or color. onClick then inverts that flag to request the opposite state, so the lists must be
 * rebuilt from fresh state after each change for later taps to stay correct. Actions go to the
 * event component, to named JavaScript calls through callJs, to the fragment subject to open a
 * settings screen, or to the draw subject for drawing buttons.
 */
package lib.editors.gbase.managers.ui

import lib.editors.base.cvalue.callJs
import lib.editors.base.data.ListType
import lib.editors.base.data.ParagraphPr
import lib.editors.base.data.TextPr
import lib.editors.gbase.di.BaseEventComponent
import lib.editors.gbase.managers.utils.getIntColor
import lib.editors.gbase.models.toInt
import lib.editors.gbase.models.types.CTableProp
import lib.editors.gbase.models.types.asc_CImgProperty
import lib.editors.gbase.mvp.models.ToolbarAction
import lib.editors.gbase.mvvm.InsertDeleteTable
import lib.editors.gbase.rx.DrawMode
import lib.editors.gbase.rx.DrawState
import lib.editors.gbase.rx.DrawSubject
import lib.editors.gbase.rx.FragmentEvent
import lib.editors.gbase.rx.FragmentEventSubject
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelColoredButton
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelDivider
import lib.editors.gbase.ui.views.compose.quickpanel.QuickPanelItem
import lib.editors.gbase.ui.views.compose.quickpanel.RightPanelButton

import kotlinx.coroutines.flow.Flow

import androidx.compose.ui.graphics.Color

/**
 * E is covariant, so a subclass can keep a more specific event component. onClick sends every
 * action to one of these three constructor dependencies or to callJs.
 */
abstract class BaseQuickPanelFactory<out E: BaseEventComponent>(
    protected val eventComponent: E,
    protected val fragmentEventSubject: FragmentEventSubject,
    private val drawSubject: DrawSubject
) {

    /**
     * Each subclass supplies this stream of the current panel contents, typically assembled from
     * the builders below.
     */
    abstract val items: Flow<List<QuickPanelItem>>

    /**
     * Pen and highlighter are both compared against the single drawState.mode, so at most one is
     * toggled. The Int color is handed to Compose's Color(Int), which reads it as packed ARGB.
     * DrawScroll shows as toggled while drawing is paused.
     */
    fun getDrawItems(drawState: DrawState): List<QuickPanelItem> = listOf(
        QuickPanelButton.DrawPen(toggled = drawState.mode == DrawMode.Pen),
        QuickPanelButton.DrawHighlighter(toggled = drawState.mode == DrawMode.Highlighter),
        QuickPanelColoredButton.DrawBrush(color = Color(drawState.color)),
        QuickPanelDivider,
        QuickPanelButton.DrawScroll(toggled = drawState.paused)
    )

    fun getChartItems(wrapStyle: Int?): List<QuickPanelItem> = buildList {
        add(QuickPanelButton.ChartEditData())
        add(QuickPanelDivider)
        add(QuickPanelButton.ChartType())
        add(QuickPanelButton.ChartStyle())
        // Only charts pass extendedArrange = false; shapes and images use the default true, and
        // the subclass decides what that changes.
        addAll(getCommonGraphicItems(wrapStyle = wrapStyle, extendedArrange = false))
        add(QuickPanelButton.DeleteObject)
    }

    fun getShapeItems(wrapStyle: Int?): List<QuickPanelItem> = buildList {
        add(QuickPanelButton.ShapeStyle())
        addAll(getCommonGraphicItems(wrapStyle = wrapStyle))
        add(QuickPanelButton.ShapeReplace())
        add(QuickPanelButton.DeleteObject)
    }

    fun getImageItems(wrapStyle: Int?): List<QuickPanelItem> = buildList {
        add(QuickPanelButton.ImageReplace())
        add(QuickPanelDivider)
        add(QuickPanelButton.ShapeStyle())
        addAll(getCommonGraphicItems(wrapStyle = wrapStyle))
        add(QuickPanelButton.DeleteObject)
    }

    /**
     * Subclasses supply the arrange and wrap buttons that charts, shapes and images share.
     * wrapStyle may be null when it is not known.
     */
    abstract fun getCommonGraphicItems(wrapStyle: Int?, extendedArrange: Boolean = true): List<QuickPanelItem>

    /**
     * A null textPr or paragraphPr leaves every style toggle off, because a null compared with ==
     * true gives false. A paragraph with no list type passes -1 to Numbering, the same value
     * onClick sends to remove a list.
     */
    fun getTextItems(
        textPr: TextPr?,
        paragraphPr: ParagraphPr?,
        vAlign: Int? = null
    ): List<QuickPanelItem> = listOf(
        QuickPanelButton.TextStyle.Bold(toggled = textPr?.isBold == true),
        QuickPanelButton.TextStyle.Italic(toggled = textPr?.isItalic == true),
        QuickPanelButton.TextStyle.Underline(toggled = textPr?.isUnderline == true),
        QuickPanelDivider,
        QuickPanelColoredButton.TextColor(color = Color(textPr?.color.getIntColor())),
        QuickPanelColoredButton.HighlightColor(color = Color(textPr?.highlight.getIntColor())),
        QuickPanelDivider,
        QuickPanelButton.TextAlign.get(
            horizontal = paragraphPr?.jc,
            vertical = vAlign
        ),
        QuickPanelButton.Numbering.get(type = paragraphPr?.listType?.type ?: -1),
        RightPanelButton.Keyboard(toggled = false)
    )

    /**
     * The fill button falls back to white when the cells report no background color. Vertical
     * alignment comes from the cells rather than from a vAlign argument as in getTextItems.
     */
    fun getTableItems(
        textPr: TextPr?,
        paragraphPr: ParagraphPr?,
        tablePr: CTableProp?
    ): List<QuickPanelItem> = listOf(
        QuickPanelButton.InsertColumn.Above(),
        QuickPanelButton.DeleteColumn.Column(),
        QuickPanelButton.DeleteTable,
        QuickPanelDivider,
        QuickPanelButton.TableStyle(),
        QuickPanelButton.TableBorders.get(),
        QuickPanelDivider,
        QuickPanelColoredButton.TextColor(color = Color(textPr?.color.getIntColor())),
        QuickPanelColoredButton.FillColor(
            color = tablePr?.cellsBackground?.color?.let { Color(it.toInt()) } ?: Color.White,
            enabled = true
        ),
        QuickPanelButton.TextAlign.get(
            horizontal = paragraphPr?.jc,
            vertical = tablePr?.cellsVAlign?.value
        ),
        RightPanelButton.Keyboard(toggled = false)
    )

    /**
     * Open so a subclass can handle its own items and defer the rest to this method; any item not
     * matched below reaches else and does nothing.
     */
    open fun onClick(item: QuickPanelItem, isRtl: Boolean) {
        when (item) {
            is QuickPanelButton.TextStyle.Bold -> {
                // Toggled means the style is on now, so the call asks for the opposite: tapping
                // Bold on bold text calls setTextBold(false).
                eventComponent.setTextBold(!item.toggled)
            }

            is QuickPanelButton.TextStyle.Italic -> {
                eventComponent.setTextItalic(!item.toggled)
            }

            is QuickPanelButton.TextStyle.Underline -> {
                eventComponent.setTextUnderline(!item.toggled)
            }

            is QuickPanelButton.TextStyle.Strikeout -> {
                eventComponent.setTextStrikeout(!item.toggled)
            }

            is QuickPanelButton.TextAlign.Horizontal -> {
                eventComponent.setTextHorAlign(item.type)
            }

            is QuickPanelButton.TextAlign.Vertical -> {
                eventComponent.setTextVertAlign(item.type)
            }

            is QuickPanelButton.ShapeAlign -> {
                // A non-null result is a paragraph justification, which is applied to the text;
                // null means the button positions the object itself.
                val alignment = QuickPanelButton.ShapeAlign.getTextAlign(item)
                if (alignment == null) {
                    eventComponent.setShapeAlign(item.type)
                } else {
                    eventComponent.setParagraphProperty { jc = alignment }
                }
            }

            is QuickPanelButton.TableBorders -> {
                eventComponent.setTableBorders(item.type)
            }

            is QuickPanelButton.Numbering -> {
                // A toggled button clears the list by sending type -1 and subType -1. Otherwise a
                // list of the button's type starts at subType 0; for example, an untoggled type 2
                // sends put_ListType(2, 0).
                val listType = if (item.toggled) {
                    ListType(type = -1, subType = -1)
                } else {
                    ListType(type = item.type, subType = 0)
                }
                callJs("put_ListType", listType.type, listType.subType)
            }

            is QuickPanelButton.Indent -> {
                eventComponent.setIndent(item is QuickPanelButton.Indent.Increase)
            }

            is QuickPanelButton.InsertColumn -> {
                // Left and Right give column inserts with above false and true, and Above and
                // Below give row inserts. Any other subtype returns from onClick without a call.
                val insertType = when (item) {
                    is QuickPanelButton.InsertColumn.Left -> InsertDeleteTable.Column(isAdd = true, above = false)
                    is QuickPanelButton.InsertColumn.Right -> InsertDeleteTable.Column(isAdd = true, above = true)
                    is QuickPanelButton.InsertColumn.Above -> InsertDeleteTable.Row(isAdd = true, above = true)
                    is QuickPanelButton.InsertColumn.Below -> InsertDeleteTable.Row(isAdd = true, above = false)
                    else -> return
                }
                callJs(InsertDeleteTable.getJsCallName(insertType))
            }

            is QuickPanelButton.DeleteColumn -> {
                // Both deletes pass above = false. Any other subtype returns without calling
                // JavaScript.
                val deleteType = when (item) {
                    is QuickPanelButton.DeleteColumn.Column -> InsertDeleteTable.Column(isAdd = false, above = false)
                    is QuickPanelButton.DeleteColumn.Row -> InsertDeleteTable.Row(isAdd = false, above = false)
                    else -> return
                }
                callJs(InsertDeleteTable.getJsCallName(deleteType))
            }

            // These branches match by equality, not by type, so they apply to these single
            // objects.
            QuickPanelButton.DeleteTable -> {
                callJs("remTable")
            }

            QuickPanelButton.DeleteObject -> {
                eventComponent.deleteObject()
            }

            QuickPanelButton.FlipHorizontal -> {
                // Only the flip field is set in the property passed to objectApply; vertical flip
                // below works the same way.
                eventComponent.objectApply(asc_CImgProperty(flipHInvert = true))
            }

            QuickPanelButton.FlipVertical -> {
                eventComponent.objectApply(asc_CImgProperty(flipVInvert = true))
            }

            QuickPanelButton.RotateClockwise -> {
                // The 90° turn is sent as π/2 ≈ 1.571 radians in rotAdd. Counter-clockwise sends
                // 270° (≈ 4.712 rad), which is three quarter turns clockwise and gives the same
                // position as −90°.
                eventComponent.objectApply(asc_CImgProperty(rotAdd = Math.toRadians(90.0)))
            }

            QuickPanelButton.RotateCounterClockwise -> {
                eventComponent.objectApply(asc_CImgProperty(rotAdd = Math.toRadians(270.0)))
            }

            is QuickPanelColoredButton.TextColor -> {
                // Color buttons do not apply a color here. They emit an event so that another
                // screen can pick one; table style and fill work the same way.
                fragmentEventSubject.emit(FragmentEvent.FontColor)
            }

            is QuickPanelColoredButton.HighlightColor -> {
                fragmentEventSubject.emit(FragmentEvent.HighlightColor)
            }

            is QuickPanelButton.TableStyle -> {
                fragmentEventSubject.emit(FragmentEvent.TableStylePager)
            }

            is QuickPanelColoredButton.FillColor -> {
                fragmentEventSubject.emit(FragmentEvent.TableFillColor)
            }

            is QuickPanelButton.Arrange -> {
                // The builder lambda writes the button's value into the image property that
                // setImageProperty applies; WrapStyle below does the same for wrapStyle.
                eventComponent.setImageProperty { changeLevel = item.value }
            }

            is QuickPanelButton.WrapStyle -> {
                eventComponent.setImageProperty { wrapStyle = item.value }
            }

            is QuickPanelButton.ShapeStyle -> {
                fragmentEventSubject.emit(FragmentEvent.ShapeStyle)
            }

            is QuickPanelButton.ShapeReplace -> {
                fragmentEventSubject.emit(FragmentEvent.ShapeReplace)
            }

            is QuickPanelButton.ImageReplace -> {
                fragmentEventSubject.emit(FragmentEvent.ImageReplace)
            }

            is QuickPanelButton.ChartStyle -> {
                fragmentEventSubject.emit(FragmentEvent.ChartStyle)
            }

            is QuickPanelButton.ChartType -> {
                fragmentEventSubject.emit(FragmentEvent.ChartType)
            }

            is QuickPanelButton.ChartEditData -> {
                fragmentEventSubject.emit(FragmentEvent.ChartEditData)
            }

            is RightPanelButton.Edit -> {
                fragmentEventSubject.emit(FragmentEvent.Toolbar(actionId = ToolbarAction.ActionId.Edit))
            }

            is RightPanelButton.Keyboard -> {
                // The builders always create this button with toggled = false, so a tap from their
                // lists always asks to show the keyboard.
                fragmentEventSubject.emit(FragmentEvent.Keyboard(show = !item.toggled))
            }

            is QuickPanelButton.DrawScroll -> {
                // Flips the paused state that getDrawItems shows as the DrawScroll toggle.
                drawSubject.setPaused(!item.toggled)
            }

            is QuickPanelButton.DrawPen -> if (!item.toggled) {
                drawSubject.setMode(DrawMode.Pen)
            }

            is QuickPanelButton.DrawHighlighter -> if (!item.toggled) {
                drawSubject.setMode(DrawMode.Highlighter)
            }

            is QuickPanelColoredButton.DrawBrush -> {
                // Brush color and settings are chosen on a separate screen opened by this event,
                // not on the draw subject directly.
                fragmentEventSubject.emit(FragmentEvent.BrushSettings)
            }

            else -> Unit
        }
    }
}
